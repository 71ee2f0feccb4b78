package com.norrenia.core.utils.audioplayer;

/**
 * The player of the in-app audio, beside the radio's own.
 */
public class MusicAudioPlayMgrIjk extends AudioPlayMgrIjk {
    private static final MusicAudioPlayMgrIjk instance = new MusicAudioPlayMgrIjk();

    public static MusicAudioPlayMgrIjk getInstance() {
        return instance;
    }

    /** The radio's broadcasts are not sent for the in-app audio. */
    @Override
    void broadcast(String action) {
    }
}
