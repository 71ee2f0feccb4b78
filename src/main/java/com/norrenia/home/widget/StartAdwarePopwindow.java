/*
 * A full-screen, focusable PopupWindow that shows one ad picture with a close button. setMediaItem
 * stores the item and loads its URL into the image. The click listener from
 * setOnPauseImgClicklister reads the stored item only at click time, so it passes the item set
 * most recently, whether that was set before or after the listener.
 */
package com.norrenia.home.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.home.R;
import com.norrenia.videoijkplayer.media.MediaItem;

/**
 * The pop-up ad over the main tab: its picture, a close button, and a click on the picture.
 */
public class StartAdwarePopwindow extends PopupWindow {

    public interface OnPauseImgClickListener {
        void onClick(MediaItem mediaItem);
    }

    private final ImageView image;
    private MediaItem mediaItem;

    public StartAdwarePopwindow(Activity activity) {
        // Inflated with no parent, so the window size comes from the two MATCH_PARENT values; the
        // final true makes the window focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_start_adware, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        image = getContentView().findViewById(R.id.adware_img);
        getContentView().findViewById(R.id.adware_close).setOnClickListener(v -> dismiss());
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        ImageManager.getImageLoader().loadImage(image, mediaItem.getUrl());
    }

    public void setOnPauseImgClicklister(OnPauseImgClickListener listener) {
        image.setOnClickListener(v -> listener.onClick(mediaItem));
    }

    /**
     * Shows the pop-up over the anchor's window.
     */
    public void autoQianDao(Activity activity, View anchor) {
        // Nothing is shown over a finishing activity.
        if (!activity.isFinishing()) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
