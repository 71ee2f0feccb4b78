/*
 * Keeps its own list of content entries, which update either replaces or extends, and binds each
 * entry to an inflated item_cms_collection row. Binding fills the title, a combined
 * source-and-time line, an optional thumbnail and a duration label. It also sets a click that
 * hands the entry to NewsDetailHelper.
 */
package com.norrenia.cms.ui.adapter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.business.details.NewsDetailHelper;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contents: thumbnail (with a video's duration), title, source and time; a tap opens the
 * content.
 */
public class CmsCollectionAdapter extends RecyclerView.Adapter<CmsCollectionAdapter.ViewHolder> {
    private final Context context;
    private final List<ContentCmsEntry> list = new ArrayList<>();

    public CmsCollectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the contents after those shown (isAppend) or instead of them.
     */
    public void update(List<ContentCmsEntry> data, boolean isAppend) {
        // With isAppend false and data null the rows are cleared; with isAppend true and data null
        // nothing is added, but the list is still redrawn.
        if (!isAppend) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // The whole list is redrawn, since update does not track which rows changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cms_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentCmsEntry entry = list.get(position);
        holder.title.setText(entry.getTitle());
        // Source and time are joined by two spaces. A null source becomes empty, so the line then
        // starts with the two spaces followed by the time formatted as MM-dd HH:mm.
        holder.info.setText(String.format("%s  %s", entry.getSource() == null ? "" : entry.getSource(),
                StringUtil.getTimeString("MM-dd HH:mm", entry.getPublish_time())));
        // Visibility is set on every bind because rows are recycled; a row reused from an entry
        // without a thumbnail would otherwise stay hidden.
        holder.thumb.setVisibility(entry.getThumb() == null ? View.GONE : View.VISIBLE);
        if (entry.getThumb() != null) {
            ImageManager.getImageLoader().loadImage(holder.thumb, entry.getThumb(), true);
        }
        // Visibility and text are both reset on each bind for the same recycling reason; the text
        // is set even while the label is hidden.
        holder.duration.setVisibility(entry.showVideoDuration() ? View.VISIBLE : View.GONE);
        holder.duration.setText(entry.getVideoStr());
        // A new NewsDetailHelper is built on each tap with the adapter's context, and the click
        // captures this bind's entry.
        holder.itemView.setOnClickListener(v -> new NewsDetailHelper(context).goDetail(entry));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final TextView title;
        final TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.collection_thumb);
            duration = itemView.findViewById(R.id.collection_duration);
            title = itemView.findViewById(R.id.collection_title);
            info = itemView.findViewById(R.id.collection_info);
        }
    }
}
