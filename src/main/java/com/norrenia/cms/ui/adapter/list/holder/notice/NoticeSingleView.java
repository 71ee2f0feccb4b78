/*
 * Binds a single-line notice row with the same flow as NoticeDoubleView: it loads the column icon,
 * cycles the child titles in a ViewFlipper and opens RecommendFragment for the column on tap. Only
 * the row layout and the per-title layout differ.
 */
package com.norrenia.cms.ui.adapter.list.holder.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.core.base.activity.DzTopBarActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.List;

public class NoticeSingleView implements INoticeView {
    ImageView imageEmergency;
    ViewFlipper flipperText;

    @Override
    public int getViewLayout() {
        return R.layout.cms_list_notice_single;
    }

    @Override
    public void covertData(final View itemView, final ContentCmsEntry contentData, final int position) {
        // These are looked up on each call from the view being bound, so the fields always refer
        // to the current row.
        imageEmergency = (ImageView) itemView.findViewById(R.id.image_emergency);
        flipperText = (ViewFlipper) itemView.findViewById(R.id.flipper_text);

        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findEntryById(contentData.getColumnId());
        // When the column is not in the cache, all prior content and the click listener are
        // removed before returning.
        if (column == null) {
            imageEmergency.setImageDrawable(null);
            flipperText.removeAllViews();
            itemView.setOnClickListener(null);
            return;
        }
        ImageManager.getImageLoader().loadImage(imageEmergency, column.getIcon_url());
        initFlipperText(itemView.getContext(),contentData.getContentCmsEntries());
        itemView.setOnClickListener(v -> {
            Bundle bundle = DzTopBarActivity.getTitleBundle(0, contentData.getColumn_name());
            // The click handler reads the column id and name from the captured entry at tap time.
            bundle.putLong("columnId", contentData.getColumnId());
            DzTopBarActivity.start(itemView.getContext(), RecommendFragment.class.getName(), new Intent().putExtras(bundle));
        });
    }

    private void initFlipperText(Context context, List<ContentCmsEntry> data){
        // The existing titles are removed and flipping is halted so the rebuilt list starts
        // cleanly.
        flipperText.removeAllViews();
        flipperText.clearAnimation();
        flipperText.setAutoStart(false);
        flipperText.stopFlipping();
        for(ContentCmsEntry entry:data){

            // Each title gets its own inflated single-line view, added as one child of the
            // flipper.
            View flipperView = LayoutInflater.from(context).inflate(R.layout.item_flipper_text_single,null);
            TextView textTitle = (TextView) flipperView.findViewById(R.id.text_title);
            textTitle.setText(entry.getTitle());
            flipperText.addView(flipperView);

        }
        flipperText.setInAnimation(context, R.anim.notice_in);
        flipperText.setOutAnimation(context, R.anim.notice_out);
        // Auto start is re-enabled only after all the children and animations are in place.
        flipperText.setAutoStart(true);

        flipperText.setFlipInterval(4000);
        // Flipping restarts at a four-second interval.
        flipperText.startFlipping();
    }
}
