/*
 * Binds live-stream entries of view type 5 into cms_list_live_news. It passes the entry, its live
 * details and its sticky flag as three separate binding variables, and the layout's binding
 * expressions do all the display work.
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
 * 直播类型holder
 */
public class LiveTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    public LiveTypeProvider() {

    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_live_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(helper.itemView);
        // When the item view yields no binding, none of the three variables is set for this row.
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.cmsContent, data);
            viewDataBinding.setVariable(BR.liveInfo, data.getLiveDetails());
            viewDataBinding.setVariable(BR.isStick, data.isSticky()); //传入置顶

        }
    }


}
