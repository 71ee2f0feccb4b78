/*
 * Maps each content entry to a view type from its list_style string, and the providers registered
 * in registerItemProvider draw rows of those types. The two notice types share NoticeTypeProvider,
 * each with its own INoticeView from NoticeViewFactory. The adapter also keeps the RecyclerView it
 * is attached to and a single VideoView field. startPlay creates that VideoView inside a row's
 * video frame after stopPlay removes the previous one, so at most one row plays at a time.
 */
package com.norrenia.cms.ui.adapter.list;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.R;
import com.norrenia.cms.ui.adapter.list.holder.BigTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.GroupTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.HotPaiKeTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.HotSpecialTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.HotVideoTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.LiveMultilinesTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.LiveTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.NoneTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.SingleTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.StickyNoneTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.StickyTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.dynamic.PublishMatrixTypeProvider;
import com.norrenia.cms.ui.adapter.list.holder.notice.INoticeView;
import com.norrenia.cms.ui.adapter.list.holder.notice.NoticeViewFactory;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.List;

/**
 * A column's list: each entry is drawn by the provider of its list style. Video and live rows play
 * in their row.
 */
public class RecommendAdapter extends MultipleItemRvAdapter<ContentCmsEntry, BaseViewHolder> {
    /**
     * View type codes returned by getViewType; each registered provider answers one of them
     * through its viewType.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_BIG = 1;
    public static final int TYPE_NONE = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_NOTICE_SINGLE = 4;
    public static final int TYPE_LIVE = 5;
    public static final int TYPE_LIVE_MULTILINES = 6;
    public static final int TYPE_NOTICE_DOUBLE = 7;
    public static final int TYPE_HOT_SPECIAL = 8;
    public static final int TYPE_HOT_VIDEO = 10;
    public static final int TYPE_HOT_PAIKE = 11;
    public static final int TYPE_STICKY = 12;
    public static final int TYPE_PUBLISH_MATRIX = 13;
    public static final int TYPE_STICKY_NONE = 15;

    private RecyclerView recyclerView;
    private VideoView videoView;

    public RecommendAdapter(List<ContentCmsEntry> data) {
        super(data);
        // finishInitialize runs after super so that the provider-based adapter registers its
        // providers through registerItemProvider.
        finishInitialize();
    }

    /**
     * The style the entry names; without one, a row with no picture, else one with a picture.
     */
    @Override
    protected int getViewType(ContentCmsEntry entry) {
        String style = entry.getList_style();
        if (style == null) {
            // An entry with no list_style and no thumbnail URLs gets TYPE_NONE; with at least one
            // URL it gets TYPE_SINGLE.
            return CollectionUtil.isEmpty(entry.getThumbnail_urls()) ? TYPE_NONE : TYPE_SINGLE;
        }
        switch (style) {
            case "big":
                return TYPE_BIG;
            case "none":
                return TYPE_NONE;
            case "group":
                return TYPE_GROUP;
            // The notice cases use NoticeViewFactory's constants, so the style strings match the
            // ones passed to NoticeTypeProvider below.
            case NoticeViewFactory.NOTICE_SINGLE:
                return TYPE_NOTICE_SINGLE;
            case NoticeViewFactory.NOTICE_DOUBLE:
                return TYPE_NOTICE_DOUBLE;
            case "live":
                return TYPE_LIVE;
            case "live_multilines":
                return TYPE_LIVE_MULTILINES;
            case "hot_special":
                return TYPE_HOT_SPECIAL;
            case "hot_video":
                return TYPE_HOT_VIDEO;
            case "hot_paike":
                return TYPE_HOT_PAIKE;
            case "sticky":
                return TYPE_STICKY;
            case "publish_matrix":
                return TYPE_PUBLISH_MATRIX;
            case "sticky_none":
                return TYPE_STICKY_NONE;
            // An unknown style string falls back to a single-picture row.
            default:
                return TYPE_SINGLE;
        }
    }

    @Override
    public void registerItemProvider() {
        // One provider is registered for each type getViewType can return; BigTypeProvider and
        // LiveMultilinesTypeProvider are given this adapter.
        mProviderDelegate.registerProvider(new SingleTypeProvider());
        mProviderDelegate.registerProvider(new BigTypeProvider(this));
        mProviderDelegate.registerProvider(new NoneTypeProvider());
        mProviderDelegate.registerProvider(new GroupTypeProvider());
        mProviderDelegate.registerProvider(new NoticeTypeProvider(NoticeViewFactory.NOTICE_SINGLE, TYPE_NOTICE_SINGLE));
        mProviderDelegate.registerProvider(new NoticeTypeProvider(NoticeViewFactory.NOTICE_DOUBLE, TYPE_NOTICE_DOUBLE));
        mProviderDelegate.registerProvider(new LiveTypeProvider());
        mProviderDelegate.registerProvider(new LiveMultilinesTypeProvider(this));
        mProviderDelegate.registerProvider(new HotSpecialTypeProvider());
        mProviderDelegate.registerProvider(new HotVideoTypeProvider());
        mProviderDelegate.registerProvider(new HotPaiKeTypeProvider());
        mProviderDelegate.registerProvider(new StickyTypeProvider());
        mProviderDelegate.registerProvider(new PublishMatrixTypeProvider());
        mProviderDelegate.registerProvider(new StickyNoneTypeProvider());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so startPlay can find a row's holder by position; it stays null until the adapter
        // is attached.
        this.recyclerView = recyclerView;
    }

    /**
     * Plays the row's video (a live row: its selected line) in the row's video frame; the row
     * playing before stops.
     */
    public void startPlay(int position) {
        ContentCmsEntry entry = getItem(position);
        // Only a laid-out row has a holder, so an off-screen position or an unattached adapter
        // gives null and nothing plays.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        if (entry == null || holder == null) {
            return;
        }
        // An entry with live details plays their play URL; any other entry plays its video URL.
        String url = entry.getLiveDetails() != null ? entry.getLiveDetails().getPlay_url() : entry.getVideoUrl();
        FrameLayout frame = holder.itemView.findViewById(R.id.frame_video_container);
        // The old player is stopped and detached before the new one is built, so the single
        // videoView field never loses track of a playing view.
        stopPlay();
        videoView = new VideoView(frame.getContext());
        // The new VideoView fills the frame in both directions, and the frame, hidden by stopPlay,
        // is shown again.
        frame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.setVisibility(View.VISIBLE);
        // The url must not be null, because Uri.parse rejects null.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    private void stopPlay() {
        if (videoView != null) {
            videoView.stopPlayback();
            // The parent is the frame that startPlay added the view to; it is hidden again before
            // the field is cleared.
            View frame = (View) videoView.getParent();
            ((FrameLayout) frame).removeView(videoView);
            frame.setVisibility(View.GONE);
            videoView = null;
        }
    }

    /**
     * Draws the notice rows of one kind through its INoticeView.
     */
    private static class NoticeTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {
        /**
         * One INoticeView per provider, shared by all rows of its type; each convert call hands it
         * the row's view, entry and position.
         */
        private final INoticeView noticeView;
        private final int viewType;

        NoticeTypeProvider(String noticeType, int viewType) {
            this.noticeView = NoticeViewFactory.create(noticeType);
            this.viewType = viewType;
        }

        @Override
        public int viewType() {
            return viewType;
        }

        @Override
        public int layout() {
            return noticeView.getViewLayout();
        }

        @Override
        public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
            noticeView.covertData(helper.itemView, data, position);
        }
    }
}
