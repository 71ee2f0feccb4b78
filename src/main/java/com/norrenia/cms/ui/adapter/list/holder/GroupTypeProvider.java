/*
 * Binds multi-image content entries of view type 3 into the cms_list_multiple_news layout. The
 * whole entry is set as the layout's viewModel binding variable, and the layout's binding
 * expressions decide everything that is shown.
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
 * 多图文类型holder
 */
public class GroupTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_multiple_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        ViewDataBinding dataBinding  = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(BR.viewModel, data);
    }


}
