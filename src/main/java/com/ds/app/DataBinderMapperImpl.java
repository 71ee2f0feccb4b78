/*
 * Data binding mapper for this app module. Its own layout tables are empty, so both getDataBinder
 * methods return null and getLayoutId returns 0. Lookups from number to name use InnerBrLookup,
 * which holds the same pairs as BR. collectDependencies returns the androidx base adapters mapper
 * and five module mappers, which handle their own layouts.
 */
package com.ds.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put into this table, so get returns the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the table empty, this branch never runs and null is returned without checking the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every tag, null or not, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a number missing from the table, such as 24.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrenia.cms.DataBinderMapperImpl());
    result.add(new com.norrenia.core.DataBinderMapperImpl());
    result.add(new com.norrenia.liveshop.DataBinderMapperImpl());
    result.add(new com.norrenia.lzcms.liveroom.DataBinderMapperImpl());
    result.add(new com.norrenia.usercenter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Filled once, when the class first loads; keys 0 to 23 match BR's constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentTime");
      sKeys.put(2, "cmsContent");
      sKeys.put(3, "liveInfo");
      sKeys.put(4, "isPlaying");
      sKeys.put(5, "isLandscape");
      sKeys.put(6, "isMute");
      sKeys.put(7, "isStick");
      sKeys.put(8, "totalTime");
      sKeys.put(9, "cmsInfo");
      sKeys.put(10, "progress");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "isHideControl");
      sKeys.put(13, "quickWordsAdapter");
      sKeys.put(14, "adapter");
      sKeys.put(15, "notEndingAdapter");
      sKeys.put(16, "listener");
      sKeys.put(17, "recommendAdapter");
      sKeys.put(18, "messageAdapter");
      sKeys.put(19, "model");
      sKeys.put(20, "liveBackAdapter");
      sKeys.put(21, "conditionListDialog");
      sKeys.put(22, "userInfo");
      sKeys.put(23, "R");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Never filled, so getLayoutId finds no key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
