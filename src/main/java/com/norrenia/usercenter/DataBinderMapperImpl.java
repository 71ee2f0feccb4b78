/*
 * Maps this module's single binding layout, mine_fragment, to its binding class for the data
 * binding library. getDataBinder turns a global layout id into a local number, checks the root
 * view's tag and builds MineFragmentBindingImpl. getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString maps a BR id to a variable name.
 */
package com.norrenia.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.usercenter.databinding.MineFragmentBindingImpl;

import java.util.HashMap;

/**
 * The binding layouts of this module: mine_fragment.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it doesn't hold, and
   * the check below reads 0 as not found.
   */
  private static final int LAYOUT_MINEFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrenia.usercenter.R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout id is not in this module's table, so the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without the layout tag is rejected rather than bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEFRAGMENT: {
          // For this id only the default variant's tag, layout/mine_fragment_0, is accepted; any
          // other tag throws.
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/mine_fragment_0" gives R.layout.mine_fragment, and an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for ids outside 0..23. Each name must match the BR constant with the same value.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/mine_fragment_0", com.norrenia.usercenter.R.layout.mine_fragment);
    }
  }
}
