package com.norrenia.core.common_components.cms;

import android.content.Context;
import android.media.AudioManager;

/**
 * The CMS columns of the app.
 */
public class ColumnBasicListManager {
    private static final ColumnBasicListManager instance = new ColumnBasicListManager();

    public static ColumnBasicListManager getInstance() {
        return instance;
    }

    /**
     * Turns the media sound back on.
     */
    public void openVolunes(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }
}
