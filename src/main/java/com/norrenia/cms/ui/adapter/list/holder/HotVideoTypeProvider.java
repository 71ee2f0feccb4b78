/*
 * Builds the row for view type 10: a titled horizontal strip of hot videos taken from the entry's
 * child entries, plus a more link to RecommendFragment for the entry's column. convert returns
 * early, leaving the recycled views untouched, when there are no child entries or when the column
 * is not found in ColumnBasicListManager. Otherwise it refills the strip with one card per child,
 * each built by createHotVideoView.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.R;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class HotVideoTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    public HotVideoTypeProvider() {
    }


    @Override
    public int viewType() {
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.news_list_hot_video;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        if (CollectionUtil.isEmpty(data.getContentCmsEntries())) {
            return;
        }
        final ColumnCmsEntry col = ColumnBasicListManager.getInstance().findEntryById(data.getColumnId());
        if (col == null) {
            return;
        }
        helper.setText(R.id.text_title, col.getName());
        // The more link passes the column id under the key columnId and uses the column name as
        // the page title.
        helper.getView(R.id.text_more).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putLong("columnId", col.getId());
            WhiteTopBarActRouter.routeAct(mContext, RecommendFragment.class.getName(), col.getName(), "", bundle);
        });
        LinearLayout linearLayout = helper.getView(R.id.special_scroll);
        // Old cards are cleared first so a recycled holder does not show the previous row's videos
        // next to the new ones.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (ContentCmsEntry content : data.getContentCmsEntries()) {
            linearLayout.addView(createHotVideoView(linearLayout, content));
        }
    }

    /**
     * Each card shows the child's thumbnail, loaded through the three-argument loadImage overload,
     * and the child's title. Tapping the card navigates to that child entry using the card's own
     * context.
     */
    private View createHotVideoView(LinearLayout container, ContentCmsEntry entry) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_video, container, false);
        QMUIRadiusImageView2 image = view.findViewById(R.id.image_thumbnail);
        TextView text = view.findViewById(R.id.text_title);
        ImageManager.getImageLoader().loadImage(image, entry.getThumb(), true);
        text.setText(entry.getTitle());
        view.setOnClickListener(v -> {
            NavigationManager.navigation(v.getContext(), entry);
        });
        return view;
    }
}
