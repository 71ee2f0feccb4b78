/*
 * Binds each content entry to a list row, setting the row's title text and loading the entry's
 * thumbnail through the shared image loader. The adapter keeps no state of its own.
 */
package com.norrenia.cms.ui.adapter.tv;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public class LinyiTvVodAdapter extends BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> {

    public LinyiTvVodAdapter() {
        super(R.layout.item_linyi_tv_vod);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentCmsEntry item) {
        helper.setText(R.id.text_title, item.getTitle());
        ImageManager.getImageLoader().loadImage((ImageView)helper.getView(R.id.image_thumbnail), item.getThumb());
    }
}
