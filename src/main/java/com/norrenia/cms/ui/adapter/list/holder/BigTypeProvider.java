/*
 * Binds content entries of view type 1 into the cms_list_big_news layout through data binding,
 * with the entry as the viewModel variable. The play button calls back into the RecommendAdapter
 * passed to the constructor so that adapter starts playback for the tapped row.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public class BigTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {
    RecommendAdapter adapter;

    public BigTypeProvider(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_big_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        // The row position is captured when the row is bound. setOnClickListener replaces any
        // earlier listener, so a recycled holder plays the row it currently shows.
        helper.getView(R.id.image_play).setOnClickListener(v -> {
            adapter.startPlay(position);
        });
        ViewDataBinding dataBinding  = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(BR.viewModel, data);
    }


}
