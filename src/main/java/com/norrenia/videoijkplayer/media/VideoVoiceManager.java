package com.norrenia.videoijkplayer.media;

import android.content.Context;
import android.media.AudioManager;

/**
 * Mutes and unmutes the media sound the players play on.
 */
public class VideoVoiceManager {
    private final AudioManager audioManager;

    private VideoVoiceManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The manager of the context's sound (the sound is the app's, so any context will do).
     */
    public static VideoVoiceManager getInstance(Context context) {
        return new VideoVoiceManager(context);
    }

    public void muteAudio() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    public void unmuteAudio() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }
}
