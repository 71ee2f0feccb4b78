/*
 * Binds channel entries to thumbnail items and keeps one selected entry, whose state is shown on
 * the thumbnail. When showSize is non-zero, each item's width is set to that fraction of the
 * screen width.
 */
package com.norrenia.cms.ui.adapter.tv;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.ScreenUtils;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class LinYiTvChannelAdapter extends BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> {

    /**
     * Number of items meant to fit across the screen; 0 keeps the width from the item layout.
     */
    private float showSize;

    public LinYiTvChannelAdapter() {
        super(R.layout.yinyi_item_tv_channel);
    }

    public void setShowSize(float showSize) {
        this.showSize = showSize;
    }

    public LinYiTvChannelAdapter(float showSize) {
        super(R.layout.yinyi_item_tv_channel);
        this.showSize = showSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentCmsEntry item) {
        if (showSize != 0) {
            // For example, a 1080-pixel screen with showSize 4.5 gives 240 pixels per item; the
            // cast drops any fraction.
            int width = (int) (ScreenUtils.getScreenWidth(mContext) / showSize);
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            lp.width = width;
            helper.itemView.setLayoutParams(lp);
        }

        QMUIRadiusImageView2 imageThumb = helper.getView(R.id.image_thumbnail);
        ImageManager.getImageLoader().loadImage(imageThumb, item.getThumb());
        imageThumb.setSelected(item.isSelect());
    }

    /**
     * Selects only the entry at position and clears all others, so an out-of-range position clears
     * every entry. The full refresh rebinds the items so their thumbnails show the new state.
     */
    public void setSelected(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(position == i);
        }
        notifyDataSetChanged();
    }
}
