/*
 * Renders view type 13 as a titled container holding one inflated card per child entry. The title
 * is the name of the column found by the entry's column id. When there are no children or no such
 * column exists, the bind returns and leaves the views as they were. Each card shows a title and
 * thumbnail and opens its own entry through NavigationManager when tapped.
 */
package com.norrenia.cms.ui.adapter.list.holder.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.R;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class PublishMatrixTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {

    @Override
    public int viewType() {
        return 13;
    }

    @Override
    public int layout() {
        return R.layout.cms_item_publish_matrix_container;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ContentCmsEntry data, int position) {
        if(CollectionUtil.isEmpty(data.getContentCmsEntries())) {
            return;
        }
        // The column comes from the global column list cache, not from the entry itself.
        ColumnCmsEntry col = ColumnBasicListManager.getInstance().findEntryById(data.getColumnId());
        if(col == null){
            return;
        }
        helper.setText(R.id.text_title, col.getName());
        LinearLayout llSpecialScroll = (LinearLayout) helper.getView(R.id.special_scroll);
        // The holder is reused across binds, so old cards are cleared first; without this, cards
        // from earlier binds would pile up.
        if (llSpecialScroll.getChildCount() > 0) {
            llSpecialScroll.removeAllViews();
        }
        for (ContentCmsEntry object : data.getContentCmsEntries()) {
            View view = createPublishMatrixView(llSpecialScroll,object);
            llSpecialScroll.addView(view);
        }
    }

    private View createPublishMatrixView(LinearLayout container,ContentCmsEntry entry) {
        // Passing the container supplies layout params from its parent, while attachToRoot false
        // leaves adding the view to the caller.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_matrix,container,false);

        QMUIRadiusImageView2 image_thumbnail = view.findViewById(R.id.image_thumbnail);
        TextView publish_matrix_name = view.findViewById(R.id.publish_matrix_name);
        publish_matrix_name.setText(entry.getTitle());
        ImageManager.getImageLoader().loadImage(image_thumbnail, entry.getThumb(), true);

        // The lambda captures this card's entry, so each card navigates to its own item.
        view.setOnClickListener(v -> {
            NavigationManager.navigation(v.getContext(),entry);

        });

        return view;
    }

}
