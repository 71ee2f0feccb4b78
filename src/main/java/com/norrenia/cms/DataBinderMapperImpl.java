/*
 * Matches this module's fourteen data-binding layouts to their generated binding classes and
 * answers the reverse lookups a data-binding mapper provides. getDataBinder turns a layout
 * resource id into a local index 1 to 14 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the expected "layout/<name>_0" string and only then builds the binding. getLayoutId
 * goes from tag string back to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * goes from BR id to property name through InnerBrLookup. All three tables are static, filled once
 * in class initialisers and only read afterwards.
 */
package com.norrenia.cms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.databinding.ActivityCmsImageTextBindingImpl;
import com.norrenia.cms.databinding.CmsItemSpecialTopBannerBindingImpl;
import com.norrenia.cms.databinding.CmsListBannerNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListBigNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListLiveNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListMultilineLiveNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListMultipleNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListNoneNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListSingleNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListStickyNewsBindingImpl;
import com.norrenia.cms.databinding.CmsListStickyNoneNewsBindingImpl;
import com.norrenia.cms.databinding.ItemCmsDynamicBindingImpl;
import com.norrenia.cms.databinding.LayoutCmsDetailVideoBindingImpl;
import com.norrenia.cms.databinding.LayoutCmsListItemBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so in
     * getDataBinder a result of 0 means the layout id is not one of these fourteen.
     */
    private static final int LAYOUT_ACTIVITYCMSIMAGETEXT = 1;
    private static final int LAYOUT_CMSITEMSPECIALTOPBANNER = 2;
    private static final int LAYOUT_CMSLISTBANNERNEWS = 3;
    private static final int LAYOUT_CMSLISTBIGNEWS = 4;
    private static final int LAYOUT_CMSLISTLIVENEWS = 5;
    private static final int LAYOUT_CMSLISTMULTILINELIVENEWS = 6;
    private static final int LAYOUT_CMSLISTMULTIPLENEWS = 7;
    private static final int LAYOUT_CMSLISTNONENEWS = 8;
    private static final int LAYOUT_CMSLISTSINGLENEWS = 9;
    private static final int LAYOUT_CMSLISTSTICKYNEWS = 10;
    private static final int LAYOUT_CMSLISTSTICKYNONENEWS = 11;
    private static final int LAYOUT_ITEMCMSDYNAMIC = 12;
    private static final int LAYOUT_LAYOUTCMSDETAILVIDEO = 13;
    private static final int LAYOUT_LAYOUTCMSLISTITEMBOTTOM = 14;
    /**
     * Keyed by R.layout resource id with the local index as value; the initial capacity of 14
     * equals the number of entries added below, so the array need not grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cms_image_text, LAYOUT_ACTIVITYCMSIMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_item_special_top_banner, LAYOUT_CMSITEMSPECIALTOPBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_banner_news, LAYOUT_CMSLISTBANNERNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_big_news, LAYOUT_CMSLISTBIGNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_live_news, LAYOUT_CMSLISTLIVENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_multiline_live_news, LAYOUT_CMSLISTMULTILINELIVENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_multiple_news, LAYOUT_CMSLISTMULTIPLENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_none_news, LAYOUT_CMSLISTNONENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_single_news, LAYOUT_CMSLISTSINGLENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_sticky_news, LAYOUT_CMSLISTSTICKYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_list_sticky_none_news, LAYOUT_CMSLISTSTICKYNONENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cms_dynamic, LAYOUT_ITEMCMSDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cms_detail_video, LAYOUT_LAYOUTCMSDETAILVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cms_list_item_bottom, LAYOUT_LAYOUTCMSLISTITEMBOTTOM);
    }

    /**
     * Builds the binding for a single root view: the resource id is translated to a local index,
     * and only a known index leads to the tag check and construction. For example
     * R.layout.cms_list_big_news gives 4, so the view's tag must equal
     * "layout/cms_list_big_news_0" or an IllegalArgumentException naming the received tag is
     * thrown.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views of other layouts
            // are not required to carry one.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case uses equals on the expected string literal, so a tag of another type, or a
            // string for a different layout, falls through to that case's exception rather than
            // building a mismatched binding.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCMSIMAGETEXT:
                    if ("layout/activity_cms_image_text_0".equals(tag)) {
                        return new ActivityCmsImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cms_image_text is invalid. Received: " + tag);
                case LAYOUT_CMSITEMSPECIALTOPBANNER:
                    if ("layout/cms_item_special_top_banner_0".equals(tag)) {
                        return new CmsItemSpecialTopBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_item_special_top_banner is invalid. Received: " + tag);
                case LAYOUT_CMSLISTBANNERNEWS:
                    if ("layout/cms_list_banner_news_0".equals(tag)) {
                        return new CmsListBannerNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_banner_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTBIGNEWS:
                    if ("layout/cms_list_big_news_0".equals(tag)) {
                        return new CmsListBigNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_big_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTLIVENEWS:
                    if ("layout/cms_list_live_news_0".equals(tag)) {
                        return new CmsListLiveNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_live_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTMULTILINELIVENEWS:
                    if ("layout/cms_list_multiline_live_news_0".equals(tag)) {
                        return new CmsListMultilineLiveNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_multiline_live_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTMULTIPLENEWS:
                    if ("layout/cms_list_multiple_news_0".equals(tag)) {
                        return new CmsListMultipleNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_multiple_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTNONENEWS:
                    if ("layout/cms_list_none_news_0".equals(tag)) {
                        return new CmsListNoneNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_none_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTSINGLENEWS:
                    if ("layout/cms_list_single_news_0".equals(tag)) {
                        return new CmsListSingleNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_single_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTSTICKYNEWS:
                    if ("layout/cms_list_sticky_news_0".equals(tag)) {
                        return new CmsListStickyNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_sticky_news is invalid. Received: " + tag);
                case LAYOUT_CMSLISTSTICKYNONENEWS:
                    if ("layout/cms_list_sticky_none_news_0".equals(tag)) {
                        return new CmsListStickyNoneNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cms_list_sticky_none_news is invalid. Received: " + tag);
                case LAYOUT_ITEMCMSDYNAMIC:
                    if ("layout/item_cms_dynamic_0".equals(tag)) {
                        return new ItemCmsDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cms_dynamic is invalid. Received: " + tag);
                case LAYOUT_LAYOUTCMSDETAILVIDEO:
                    if ("layout/layout_cms_detail_video_0".equals(tag)) {
                        return new LayoutCmsDetailVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cms_detail_video is invalid. Received: " + tag);
                case LAYOUT_LAYOUTCMSLISTITEMBOTTOM:
                    if ("layout/layout_cms_list_item_bottom_0".equals(tag)) {
                        return new LayoutCmsListItemBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cms_list_item_bottom is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup gave 0; the switch covers all fourteen indices, each of
        // which returns or throws.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array gives null at once, and for a known layout a first
     * view without a tag throws, but every path past these checks still returns null, so no
     * binding is built from an array here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only views[0] is inspected; the other elements of the array are not read.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Exact string lookup from a full tag such as "layout/item_cms_dynamic_0" to
     * R.layout.item_cms_dynamic; a null tag, a tag without the "_0" suffix or one not listed here
     * gives 0.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing key gives null from the map, which is turned into 0 so a null is never
        // unboxed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Returns the name for a BR id via InnerBrLookup; ids outside 0 to 12, such as 13 for
     * quickWordsAdapter, have no entry and yield null.
     */
    public String convertBrIdToString(int localId) {
        String name = InnerBrLookup.sKeys.get(localId);
        return name;
    }

    /**
     * Returns a new list with two freshly created mappers on each call, the base-adapters one
     * first and then the core module's; nothing is cached.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norrenia.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so its table is built on first use by convertBrIdToString rather than
     * when the outer class loads; it holds 13 entries, ids 0 to 12, though sized for 14.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(14);

        static {
            // Each id here matches the constant of the same name in BR, for example 9 for cmsInfo.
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
        }
    }

    /**
     * Keyed by tag string, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP; its values are
     * R.layout resource ids rather than the local indices 1 to 14, and it is built on first use by
     * getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(14);

        static {
            // Every key has the form "layout/<layout name>_0", the same strings getDataBinder
            // compares tags against.
            sKeys.put("layout/activity_cms_image_text_0", Integer.valueOf(R.layout.activity_cms_image_text));
            sKeys.put("layout/cms_item_special_top_banner_0", Integer.valueOf(R.layout.cms_item_special_top_banner));
            sKeys.put("layout/cms_list_banner_news_0", Integer.valueOf(R.layout.cms_list_banner_news));
            sKeys.put("layout/cms_list_big_news_0", Integer.valueOf(R.layout.cms_list_big_news));
            sKeys.put("layout/cms_list_live_news_0", Integer.valueOf(R.layout.cms_list_live_news));
            sKeys.put("layout/cms_list_multiline_live_news_0", Integer.valueOf(R.layout.cms_list_multiline_live_news));
            sKeys.put("layout/cms_list_multiple_news_0", Integer.valueOf(R.layout.cms_list_multiple_news));
            sKeys.put("layout/cms_list_none_news_0", Integer.valueOf(R.layout.cms_list_none_news));
            sKeys.put("layout/cms_list_single_news_0", Integer.valueOf(R.layout.cms_list_single_news));
            sKeys.put("layout/cms_list_sticky_news_0", Integer.valueOf(R.layout.cms_list_sticky_news));
            sKeys.put("layout/cms_list_sticky_none_news_0", Integer.valueOf(R.layout.cms_list_sticky_none_news));
            sKeys.put("layout/item_cms_dynamic_0", Integer.valueOf(R.layout.item_cms_dynamic));
            sKeys.put("layout/layout_cms_detail_video_0", Integer.valueOf(R.layout.layout_cms_detail_video));
            sKeys.put("layout/layout_cms_list_item_bottom_0", Integer.valueOf(R.layout.layout_cms_list_item_bottom));
        }
    }
}
