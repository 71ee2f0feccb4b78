/*
 * A ListView adapter over its own list of comments, which update replaces or extends. getView
 * reuses convertView and fills avatar, name, text, formatted time, reply count and praise count.
 * The three taps (praise label, delete button and whole row) all go through one onClick, which
 * wraps the comment and the tapped view in a CommendButton for the callback. If no callback is
 * set, taps do nothing.
 */
package com.norrenia.cms.ui.adapter.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenia.cms.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows: author, text, time, answers, praise and, on the user's own comments, delete. A
 * tap tells the callback TYPE_OPEN (the row), TYPE_PRAISE or TYPE_DELETE with the comment.
 */
public class NewsReplayListAdapter extends BaseAdapter {
    /**
     * Type codes passed to Callback.onClick; this adapter sends only these three.
     */
    public static final int TYPE_OPEN = 0;
    public static final int TYPE_PRAISE = 3;
    public static final int TYPE_DELETE = 11;

    private final Context context;
    private final List<CommendCmsEntry> list = new ArrayList<>();
    private Callback callback;

    public NewsReplayListAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the comments after those shown (isAppend) or instead of them.
     */
    public void update(List<CommendCmsEntry> data, boolean isAppend) {
        if (!isAppend) {
            list.clear();
        }
        // A null data list adds nothing; with isAppend false it leaves the list empty.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CommendCmsEntry getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the comments' own ids, not their positions.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder is kept, so every child below is looked up and reset on each call,
        // including on recycled views.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_cms_commend, parent, false);
        CommendCmsEntry entry = list.get(position);
        ImageManager.getImageLoader().loadImage((ImageView) view.findViewById(R.id.commend_avatar), entry.getAuthor_avatar_url());
        ((TextView) view.findViewById(R.id.commend_name)).setText(entry.getAuthor_nickname());
        ((TextView) view.findViewById(R.id.commend_text)).setText(entry.getText());
        ((TextView) view.findViewById(R.id.commend_time)).setText(CommonExtensionMethods.getTimeFormatText(entry.getCreated_at()));
        TextView replies = view.findViewById(R.id.commend_replies);
        // A reply count of 0 hides the label; a count of 3 shows it with the text "3回复".
        replies.setVisibility(entry.getSub_comment_count() > 0 ? View.VISIBLE : View.GONE);
        replies.setText(entry.getSub_comment_count() + "回复");
        TextView praise = view.findViewById(R.id.commend_praise);
        praise.setText(String.valueOf(entry.getLike_count()));
        // An attitude state of 1 shows the selected praise icon; any other value shows the plain
        // one.
        praise.setCompoundDrawablesWithIntrinsicBounds(entry.getAttitude_state() == 1 ? R.drawable.nc_commend_praise_select : R.drawable.icon_cms_detail_prise, 0, 0, 0);
        praise.setOnClickListener(v -> onClick(TYPE_PRAISE, entry, v));
        View delete = view.findViewById(R.id.commend_delete);
        // The delete button shows only on comments whose user id AppUserManager.isSameId accepts;
        // its listener is set either way.
        delete.setVisibility(AppUserManager.getInstance().isSameId(entry.getUser_id()) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> onClick(TYPE_DELETE, entry, v));
        // Listeners are set again on each bind, so a recycled row reports the comment it now
        // shows.
        view.setOnClickListener(v -> onClick(TYPE_OPEN, entry, v));
        return view;
    }

    private void onClick(int type, CommendCmsEntry entry, View view) {
        if (callback != null) {
            // A new CommendButton is made per tap; its tag is the tapped view itself (the praise
            // label, the delete button or the whole row).
            callback.onClick(type, new CommendButton(entry, view));
        }
    }

    public interface Callback {
        void onClick(int type, CommendButton button);
    }

    /**
     * What was tapped: the comment (getObject) and the view tapped (getTag).
     */
    public static class CommendButton {
        private final CommendCmsEntry object;
        private final Object tag;

        CommendButton(CommendCmsEntry object, Object tag) {
            this.object = object;
            this.tag = tag;
        }

        public CommendCmsEntry getObject() {
            return object;
        }

        public Object getTag() {
            return tag;
        }
    }
}
