/*
 * Builds the row for view type 8: a titled strip of special-topic cards, one for each child entry
 * of the bound content, plus a more link. The column is looked up in ColumnBasicListManager by the
 * entry's column id. Its name becomes the title, and its id is passed when the more link opens
 * RecommendFragment. Each card comes from createSpecialView, which loads the card's picture and
 * navigates to that card's own entry when it is tapped.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import java.util.List;

public class HotSpecialTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {


    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.news_item_re_zuhngti;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {

        // Any exception raised while binding is caught and printed, so the row keeps whatever
        // title and cards were set before the failure.
        try {
            LinearLayout parent = (LinearLayout) helper.getView(R.id.special_scroll);
            List<ContentCmsEntry> contentDataList = data.getContentCmsEntries();
            final ColumnCmsEntry col = ColumnBasicListManager.getInstance().findEntryById(data.getColumnId());
            if (col != null) {
                helper.setText(R.id.text_title, col.getName());
            }
            // Old children are removed, so a null or empty list leaves the row empty.
            parent.removeAllViews();
            if (contentDataList != null && !contentDataList.isEmpty()) {
                for (ContentCmsEntry e : contentDataList) {
                    parent.addView(createSpecialView(parent, e));
                }
            }
            // The more link routes only when the entry still has child entries at tap time and the
            // column was found. RecommendFragment then receives the column id under the key
            // columnId, with the column name as the page title.
            helper.getView(R.id.text_more).setOnClickListener(view1 -> {
                if (CollectionUtil.isValid(data.getContentCmsEntries())) {
                    if (col != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("columnId", col.getId());
                        WhiteTopBarActRouter.routeAct(mContext, RecommendFragment.class.getName(), col.getName(), "", bundle);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The card is inflated against the container without being attached to it, because the caller
     * adds it.
     */
    private View createSpecialView(LinearLayout container, ContentCmsEntry entry) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_special_topic_layout, container, false);
        ImageView image = view.findViewById(R.id.image_thumbnail);
        // The special picture URL is preferred. When it is null or empty, the thumbnail is loaded
        // instead through the two-argument loadImage overload.
        if (TextUtils.isEmpty(entry.getSpecialPicUrl())) {
            ImageManager.getImageLoader().loadImage(image, entry.getThumb());
        } else {
            ImageManager.getImageLoader().loadImage(image, entry.getSpecialPicUrl(), true);
        }
        view.setOnClickListener(v -> {
            NavigationManager.navigation(mContext, entry);
        });
        return view;
    }

}
