package androidx.databinding;

import android.view.View;

import com.norrenia.cms.R;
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
import com.norrenia.cms.databinding.LayoutCmsListItemBottomBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated per app by the data binding compiler: the mapper that DataBindingUtil uses, made of the
 * modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norrenia.core.DataBinderMapperImpl());
        addMapper(new com.norrenia.liveshop.DataBinderMapperImpl());
        addMapper(new com.norrenia.lzcms.liveroom.DataBinderMapperImpl());
        addMapper(new com.norrenia.usercenter.DataBinderMapperImpl());
        addMapper(new CmsListMapper());
    }

    /**
     * The cms layouts of com.norrenia.cms.DataBinderMapperImpl but the two of the detail screen,
     * until that mapper builds (it needs the detail screen's video view): then it takes this one's
     * place.
     */
    private static class CmsListMapper extends DataBinderMapper {
        private static final Map<String, Integer> LAYOUTS = new HashMap<>();

        static {
            LAYOUTS.put("layout/cms_item_special_top_banner_0", R.layout.cms_item_special_top_banner);
            LAYOUTS.put("layout/cms_list_banner_news_0", R.layout.cms_list_banner_news);
            LAYOUTS.put("layout/cms_list_big_news_0", R.layout.cms_list_big_news);
            LAYOUTS.put("layout/cms_list_live_news_0", R.layout.cms_list_live_news);
            LAYOUTS.put("layout/cms_list_multiline_live_news_0", R.layout.cms_list_multiline_live_news);
            LAYOUTS.put("layout/cms_list_multiple_news_0", R.layout.cms_list_multiple_news);
            LAYOUTS.put("layout/cms_list_none_news_0", R.layout.cms_list_none_news);
            LAYOUTS.put("layout/cms_list_single_news_0", R.layout.cms_list_single_news);
            LAYOUTS.put("layout/cms_list_sticky_news_0", R.layout.cms_list_sticky_news);
            LAYOUTS.put("layout/cms_list_sticky_none_news_0", R.layout.cms_list_sticky_none_news);
            LAYOUTS.put("layout/item_cms_dynamic_0", R.layout.item_cms_dynamic);
            LAYOUTS.put("layout/layout_cms_list_item_bottom_0", R.layout.layout_cms_list_item_bottom);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!LAYOUTS.containsValue(layoutId)) {
                return null;
            }
            if (tag == null || LAYOUTS.get(tag) == null || LAYOUTS.get(tag) != layoutId) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            if (layoutId == R.layout.cms_item_special_top_banner) {
                return new CmsItemSpecialTopBannerBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_banner_news) {
                return new CmsListBannerNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_big_news) {
                return new CmsListBigNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_live_news) {
                return new CmsListLiveNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_multiline_live_news) {
                return new CmsListMultilineLiveNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_multiple_news) {
                return new CmsListMultipleNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_none_news) {
                return new CmsListNoneNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_single_news) {
                return new CmsListSingleNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_sticky_news) {
                return new CmsListStickyNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.cms_list_sticky_none_news) {
                return new CmsListStickyNoneNewsBindingImpl(component, view);
            } else if (layoutId == R.layout.item_cms_dynamic) {
                return new ItemCmsDynamicBindingImpl(component, view);
            }
            return new LayoutCmsListItemBottomBindingImpl(component, view);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            Integer layoutId = LAYOUTS.get(tag);
            return layoutId == null ? 0 : layoutId;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
