/*
 * Keeps one MediaPlayer in a singleton. start releases any previous player, prepares the new
 * stream asynchronously, starts it once it is prepared and reports each stage to the listener.
 * pause, restart and stop act only in the states where they apply, and each change is broadcast as
 * an action intent through the application so the radio window can follow it. broadcast is
 * package-private so that a subclass can silence it. The playing channel is stored here but
 * playback never reads it.
 */
package com.norrenia.core.utils.audioplayer;

import android.content.Intent;
import android.media.MediaPlayer;

import com.norrenia.core.CoreApp;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.io.IOException;

/**
 * Plays the radio through Android's MediaPlayer, one stream at a time, and broadcasts each change
 * of state for the radio window.
 */
public class AudioPlayMgrIjk {
    public static final String ACTION_MSG = "com.norrenia.core.common.radio.msg";
    public static final String ACTION_PAUSE = "com.norrenia.lscms.radio.PAUSE_ACTION";
    public static final String ACTION_STOP = "com.norrenia.lscms.radio.STOP_ACTION";
    public static final String ACTION_RESTART = "com.norrenia.lscms.radio.RESTART_ACTION";
    private static final AudioPlayMgrIjk instance = new AudioPlayMgrIjk();
    private MediaPlayer player;
    private ContentCmsInfoEntry playingChannel;

    public interface OnMediaPlayListener {
        void onStart(String uri);

        void onPrepared(long duration);

        void onCompletion(String uri);

        void onError(String uri);
    }

    public static AudioPlayMgrIjk getInstance() {
        return instance;
    }

    public void start(String uri, OnMediaPlayListener listener) {
        // Releasing the old player first is what keeps playback to one stream at a time.
        releasePlayer();
        player = new MediaPlayer();
        // Playback begins only here, after asynchronous preparation, and this is the only stage
        // that broadcasts ACTION_MSG.
        player.setOnPreparedListener(mp -> {
            mp.start();
            listener.onPrepared(mp.getDuration());
            broadcast(ACTION_MSG);
        });
        player.setOnCompletionListener(mp -> listener.onCompletion(uri));
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onError(uri);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(uri);
            player.prepareAsync();
            // onStart only means the request was accepted; either onPrepared or onError follows
            // later.
            listener.onStart(uri);
        } catch (IOException | IllegalArgumentException e) {
            // A bad URI fails here synchronously, so onError arrives without any onStart.
            listener.onError(uri);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            broadcast(ACTION_PAUSE);
        }
    }

    public void restart() {
        // Only a paused player can resume: stop sets the player to null, so after stop this call
        // does nothing and start must be used again.
        if (player != null && !player.isPlaying()) {
            player.start();
            broadcast(ACTION_RESTART);
        }
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /**
     * Broadcasts only when a player existed, so repeated stops send just one ACTION_STOP.
     */
    public void stop() {
        if (player != null) {
            releasePlayer();
            broadcast(ACTION_STOP);
        }
    }

    public void release() {
        stop();
    }

    public ContentCmsInfoEntry getPlayingChannel() {
        return playingChannel;
    }

    public void setPlayingChannel(ContentCmsInfoEntry playingChannel) {
        this.playingChannel = playingChannel;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    void broadcast(String action) {
        CoreApp.getAppInstance().sendBroadcast(new Intent(action));
    }
}
