/*
 * Binds one LiveInfo per row of the live search list. The base adapter supplies the list and the
 * holder, and setItemViewData fills the row's cover, title, type and state icons. It then shows or
 * hides the visitor count, pay badge and password badge from the item's state, price and password
 * flag.
 */
package com.norrenia.lzcms.liveroom.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenia.core.base.adapter.BaseListViewAdapter;
import com.norrenia.core.base.adapter.BaseViewHodler;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.EMTextUtil;
import com.norrenia.lzcms.liveroom.R;
import com.norrenia.modulecommon.liveroom.model.LiveInfo;

public class LiveSearchRoomAdapter extends BaseListViewAdapter<LiveInfo> {

    private Handler handler = new Handler(Looper.getMainLooper());

    public LiveSearchRoomAdapter(Context context) {
        super(context);
    }
    @Override
    public int getItemViewLayoutId() {
        // Layout inflated for each row; it must contain every view id looked up in
        // setItemViewData.
        return R.layout.search_list_live_news;
    }

    @Override
    public void setItemViewData(BaseViewHodler holder, final int position) {
        ImageView mLiveType = (ImageView) holder.getView(R.id.live_item_type);
        ImageView mLiveTypeText = (ImageView) holder.getView(R.id.item_live_type_text);
        ImageView mItemBk = (ImageView) holder.getView(R.id.item_bkg_image);
        ImageView mLivePay = (ImageView) holder.getView(R.id.item_live_pay);
        ImageView mLivePsd = (ImageView) holder.getView(R.id.item_live_password);
        TextView mNewsTitle = (TextView) holder.getView(R.id.search_live_title);
        TextView mLookPersons = (TextView) holder.getView(R.id.item_live_type_look);
        LiveInfo item = list.get(position);

        mLiveType.setImageResource(item.getLiveTypeDrawable());
        mLiveTypeText.setImageResource(item.getStateDrawable());
        ImageManager.getImageLoader().loadImage(mItemBk, item.getCoverUrl());
        mNewsTitle.setText(Html.fromHtml(EMTextUtil.getShowTitleHtmlString(item.getTitle())));
        int state = item.getState();
        // 2: live in progress
        if (state == 2) {
            mLookPersons.setVisibility(View.VISIBLE);
            // Concatenating an empty string turns the count into text; passing the int directly
            // would make setText treat it as a string resource id.
            mLookPersons.setText(item.getCurrentVisitorCount() + "");
        } else {
            mLookPersons.setVisibility(View.GONE);
        }

        // 3: recorded live
        if (item.getPrice()!=0 && state!=3){
            // Example: price 5 with state 2 shows the badge, while price 5 with state 3, or price
            // 0, hides it. Every flag sets visibility in both branches, so a reused row never
            // keeps the previous item's badges.
            mLivePay.setVisibility(View.VISIBLE);
        }else {
            mLivePay.setVisibility(View.GONE);
        }

        if (item.isPassword()) {
            mLivePsd.setVisibility(View.VISIBLE);
        } else {
            mLivePsd.setVisibility(View.GONE);
        }
    }
}
