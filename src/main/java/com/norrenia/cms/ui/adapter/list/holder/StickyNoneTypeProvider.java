/*
 * Binds sticky entries that have no cover image, view type 15, into cms_list_sticky_none_news
 * through the viewModel variable. When the item view yields no binding, nothing is set.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

/**
 * 无封面图置顶类型holder
 */
public class StickyNoneTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    public StickyNoneTypeProvider() {

    }

    @Override
    public int viewType() {
        // This type number is distinct from type 2, so RecyclerView keeps sticky rows in their own
        // holder pool with their own layout.
        return 15;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_sticky_none_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(helper.itemView);
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.viewModel, data);
        }
    }
}
