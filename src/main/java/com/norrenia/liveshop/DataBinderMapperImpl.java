/*
 * Maps the live shop's data-binding layouts to their binding classes, and variable ids to names.
 * getDataBinder turns a layout resource id into a local number from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's expected tag and
 * builds the matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names a BR id through InnerBrLookup. The three
 * tables and BR must stay in step.
 */
package com.norrenia.liveshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.databinding.DialogBoosterLayoutBindingImpl;
import com.norrenia.liveshop.databinding.DialogCommodityListBindingImpl;
import com.norrenia.liveshop.databinding.DialogLotteryConditionListBindingImpl;
import com.norrenia.liveshop.databinding.DialogPayChoiceBindingImpl;
import com.norrenia.liveshop.databinding.DialogRechargeListBindingImpl;
import com.norrenia.liveshop.databinding.FragmentAllCategoryBindingImpl;
import com.norrenia.liveshop.databinding.FragmentMainListBindingImpl;
import com.norrenia.liveshop.databinding.FragmentOneCatgoryLivesBindingImpl;
import com.norrenia.liveshop.databinding.ItemBoosterBindingImpl;
import com.norrenia.liveshop.databinding.ItemCommodityListBindingImpl;
import com.norrenia.liveshop.databinding.ItemLotteryConditionBindingImpl;
import com.norrenia.liveshop.databinding.ItemMainLiveBackBindingImpl;
import com.norrenia.liveshop.databinding.ItemMainNotEndingBindingImpl;
import com.norrenia.liveshop.databinding.ItemMainRecommendBindingImpl;
import com.norrenia.liveshop.databinding.ItemPayTypeBindingImpl;
import com.norrenia.liveshop.databinding.ItemRechargeBindingImpl;

import java.util.HashMap;

/**
 * The live shop's binding layouts: each layout id and root tag to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder. They start at 1 because looking up an unknown
   * key in a SparseIntArray returns 0, which here means the layout is not one of this module's.
   * Each number must be unique.
   */
  private static final int LAYOUT_DIALOGBOOSTERLAYOUT = 1;
  private static final int LAYOUT_DIALOGCOMMODITYLIST = 2;
  private static final int LAYOUT_DIALOGLOTTERYCONDITIONLIST = 3;
  private static final int LAYOUT_DIALOGPAYCHOICE = 4;
  private static final int LAYOUT_DIALOGRECHARGELIST = 5;
  private static final int LAYOUT_FRAGMENTALLCATEGORY = 6;
  private static final int LAYOUT_FRAGMENTMAINLIST = 7;
  private static final int LAYOUT_FRAGMENTONECATGORYLIVES = 8;
  private static final int LAYOUT_ITEMBOOSTER = 9;
  private static final int LAYOUT_ITEMCOMMODITYLIST = 10;
  private static final int LAYOUT_ITEMLOTTERYCONDITION = 11;
  private static final int LAYOUT_ITEMMAINLIVEBACK = 12;
  private static final int LAYOUT_ITEMMAINNOTENDING = 13;
  private static final int LAYOUT_ITEMMAINRECOMMEND = 14;
  private static final int LAYOUT_ITEMPAYTYPE = 15;
  private static final int LAYOUT_ITEMRECHARGE = 16;

  /**
   * Capacity 16, one slot per layout; filled once when the class loads and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are this module's R.layout ids and values are the local numbers above. Adding a layout
    // needs a new constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_booster_layout, LAYOUT_DIALOGBOOSTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commodity_list, LAYOUT_DIALOGCOMMODITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_condition_list, LAYOUT_DIALOGLOTTERYCONDITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_choice, LAYOUT_DIALOGPAYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_list, LAYOUT_DIALOGRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_category, LAYOUT_FRAGMENTALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_list, LAYOUT_FRAGMENTMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_catgory_lives, LAYOUT_FRAGMENTONECATGORYLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booster, LAYOUT_ITEMBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_list, LAYOUT_ITEMCOMMODITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery_condition, LAYOUT_ITEMLOTTERYCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_live_back, LAYOUT_ITEMMAINLIVEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_not_ending, LAYOUT_ITEMMAINNOTENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_recommend, LAYOUT_ITEMMAINRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
  }

  /**
   * Builds the binding for a single-root layout, or returns null for a layout this mapper does not
   * know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_pay_type gives 15, and any id not put in the static block gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of each binding layout carries a tag naming its layout file, and that tag decides
      // whether a binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" for its own layout. Tracing 15:
      // LAYOUT_ITEMPAYTYPE matches the tag "layout/item_pay_type_0" and returns a new
      // ItemPayTypeBindingImpl for this component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOOSTERLAYOUT: {
          if ("layout/dialog_booster_layout_0".equals(tag)) {
            return new DialogBoosterLayoutBindingImpl(component, view);
          }
          // A tag that names any other layout or variant throws instead of building a binding.
          throw new IllegalArgumentException("The tag for dialog_booster_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMODITYLIST: {
          if ("layout/dialog_commodity_list_0".equals(tag)) {
            return new DialogCommodityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commodity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOTTERYCONDITIONLIST: {
          if ("layout/dialog_lottery_condition_list_0".equals(tag)) {
            return new DialogLotteryConditionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottery_condition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYCHOICE: {
          if ("layout/dialog_pay_choice_0".equals(tag)) {
            return new DialogPayChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGELIST: {
          if ("layout/dialog_recharge_list_0".equals(tag)) {
            return new DialogRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCATEGORY: {
          if ("layout/fragment_all_category_0".equals(tag)) {
            return new FragmentAllCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINLIST: {
          if ("layout/fragment_main_list_0".equals(tag)) {
            return new FragmentMainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONECATGORYLIVES: {
          if ("layout/fragment_one_catgory_lives_0".equals(tag)) {
            return new FragmentOneCatgoryLivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_catgory_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOSTER: {
          if ("layout/item_booster_0".equals(tag)) {
            return new ItemBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMODITYLIST: {
          if ("layout/item_commodity_list_0".equals(tag)) {
            return new ItemCommodityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commodity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYCONDITION: {
          if ("layout/item_lottery_condition_0".equals(tag)) {
            return new ItemLotteryConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLIVEBACK: {
          if ("layout/item_main_live_back_0".equals(tag)) {
            return new ItemMainLiveBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_live_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINNOTENDING: {
          if ("layout/item_main_not_ending_0".equals(tag)) {
            return new ItemMainNotEndingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_not_ending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINRECOMMEND: {
          if ("layout/item_main_recommend_0".equals(tag)) {
            return new ItemMainRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPE: {
          if ("layout/item_pay_type_0".equals(tag)) {
            return new ItemPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each local number from 1
    // to 16 has a case that either returns or throws.
    return null;
  }

  /**
   * The overload for several root views returns null for every input here, including a null or
   * empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a merge root.
    return null;
  }

  /**
   * The reverse of the tag check: a tag such as "layout/item_recharge_0" gives
   * R.layout.item_recharge, and a null or unknown tag gives 0, the same "not found" value used in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup loads that holder class and fills its table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a BR variable's name; for example, 19 gives "model" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 23 comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table is built only when a name is first asked for; keys 0 to 23 must equal the values in
   * BR, entry by entry.
   */
  private static class InnerBrLookup {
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

  /**
   * The tag strings here must be the same ones compared in getDataBinder, so any tag accepted
   * there also resolves here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each tag is "layout/", the layout file name and "_0", mapped to that layout's resource id.
      sKeys.put("layout/dialog_booster_layout_0", R.layout.dialog_booster_layout);
      sKeys.put("layout/dialog_commodity_list_0", R.layout.dialog_commodity_list);
      sKeys.put("layout/dialog_lottery_condition_list_0", R.layout.dialog_lottery_condition_list);
      sKeys.put("layout/dialog_pay_choice_0", R.layout.dialog_pay_choice);
      sKeys.put("layout/dialog_recharge_list_0", R.layout.dialog_recharge_list);
      sKeys.put("layout/fragment_all_category_0", R.layout.fragment_all_category);
      sKeys.put("layout/fragment_main_list_0", R.layout.fragment_main_list);
      sKeys.put("layout/fragment_one_catgory_lives_0", R.layout.fragment_one_catgory_lives);
      sKeys.put("layout/item_booster_0", R.layout.item_booster);
      sKeys.put("layout/item_commodity_list_0", R.layout.item_commodity_list);
      sKeys.put("layout/item_lottery_condition_0", R.layout.item_lottery_condition);
      sKeys.put("layout/item_main_live_back_0", R.layout.item_main_live_back);
      sKeys.put("layout/item_main_not_ending_0", R.layout.item_main_not_ending);
      sKeys.put("layout/item_main_recommend_0", R.layout.item_main_recommend);
      sKeys.put("layout/item_pay_type_0", R.layout.item_pay_type);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
    }
  }
}
