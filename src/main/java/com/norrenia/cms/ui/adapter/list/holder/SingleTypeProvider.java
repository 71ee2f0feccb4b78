/*
 * Binds single-image entries of view type 0 into cms_list_single_news. The whole entry is set as
 * the layout's viewModel binding variable, and the layout decides what is shown.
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
 * 单图文类型holder
 */
public class SingleTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {


    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_single_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        ViewDataBinding dataBinding  = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(BR.viewModel, data);
    }


}
