package com.norrenia.core.widget.adwareVIew;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The player of video ads, moved between the portrait and the full-screen container.
 */
public class VideoAdwarePlayView extends FrameLayout {

    public VideoAdwarePlayView(Context context) {
        super(context);
    }
}
