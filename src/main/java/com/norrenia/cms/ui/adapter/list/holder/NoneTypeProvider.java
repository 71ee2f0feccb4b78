/*
 * Binds entries of view type 2, which have no cover image, into cms_list_none_news through the
 * viewModel variable. It then sets the top margin of the bottom block to 8 dp for entries in a
 * sticky column and to 16 dp for all others.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.core.utils.ScreenUtils;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

/**
 * 无封面图类型holder
 */
public class NoneTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    public NoneTypeProvider() {

    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_none_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(helper.itemView);
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.viewModel, data);
            View v = helper.getView(R.id.layout_cms_list_item_bottom);
            // Both branches assign topMargin, and setLayoutParams then applies the change. A
            // recycled holder therefore never keeps the previous row's spacing, for example 16 dp
            // carried over onto a sticky-column row that needs 8 dp.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (data.isStickColumn()) {
                lp.topMargin = ScreenUtils.dpToPx((8));
            } else {
                lp.topMargin = ScreenUtils.dpToPx((16));
            }
            v.setLayoutParams(lp);
        }
    }

}
