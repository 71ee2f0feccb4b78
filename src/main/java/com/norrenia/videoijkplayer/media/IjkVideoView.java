/*
 * Wraps VideoView with its own state value and listener lists. The constructor takes VideoView's
 * prepared, completion and error callbacks for itself. The overridden setters only store the
 * caller's listeners, which the wrapped callbacks call after updating state. Every change goes
 * through setState, which notifies status listeners and runs a main-thread timer for duration
 * listeners only while the state is playing. Calling start before preparation sets
 * startWhenPrepared, so the prepared callback reports playing instead of prepared.
 */
package com.norrenia.videoijkplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video player view. It plays through Android's MediaPlayer and tells its listeners the player
 * state as it changes and, while playing, the total and current time every half second.
 */
public class IjkVideoView extends VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Period between duration reports, in milliseconds.
     */
    private static final long DURATION_INTERVAL = 500;

    private int mCurrentState = STATE_IDLE;
    /**
     * Set when start is called before the video is ready; cleared by pause and by a new
     * setVideoURI.
     */
    private boolean startWhenPrepared;
    private final List<OnStatusChangeListener> statusChangeListeners = new ArrayList<>();
    private final List<OnDurationListener> durationListeners = new ArrayList<>();
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private final Handler durationHandler = new Handler(Looper.getMainLooper());
    /**
     * Reports total and current time to each duration listener, then queues itself again. setState
     * removes it on every change and posts it again only for the playing state.
     */
    private final Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            for (OnDurationListener listener : durationListeners) {
                listener.onDuration(getDuration(), getCurrentPosition());
            }
            durationHandler.postDelayed(this, DURATION_INTERVAL);
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered on super because this class's own setters only store listeners and would
        // never reach VideoView.
        super.setOnPreparedListener(mp -> setState(startWhenPrepared ? STATE_PLAYING : STATE_PREPARED));
        super.setOnCompletionListener(mp -> {
            setState(STATE_PLAYBACK_COMPLETED);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        super.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            // Gives back the caller's answer, or false when no error listener is set, leaving the
            // error to VideoView's own handling.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void addOnStatusChangeListener(OnStatusChangeListener listener) {
        statusChangeListeners.add(listener);
    }

    public void addOnDurationListener(OnDurationListener listener) {
        durationListeners.add(listener);
    }

    @Override
    public void setVideoURI(Uri uri) {
        startWhenPrepared = false;
        super.setVideoURI(uri);
        // State becomes preparing right after the URI is handed over; the prepared callback moves
        // it on.
        setState(STATE_PREPARING);
    }

    @Override
    public void start() {
        super.start();
        // Before preparation, start only records the wish. For example, setVideoURI followed at
        // once by start leaves the state at preparing with startWhenPrepared true, and the
        // prepared callback then sets playing.
        if (isInPlaybackState()) {
            setState(STATE_PLAYING);
        } else {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Clearing the flag keeps a pause made before preparation from ending as playing once
        // preparation completes.
        startWhenPrepared = false;
        if (isInPlaybackState()) {
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        // Reporting idle also stops the duration timer, as setState only reposts it for playing.
        setState(STATE_IDLE);
    }

    /**
     * Whether a video is ready to play, playing, paused or played to its end.
     */
    public boolean isInPlaybackState() {
        // True for the prepared, playing, paused and playback-completed states.
        return mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    private void setState(int state) {
        mCurrentState = state;
        // Removing first keeps at most one timer queued, even when playing is set twice in a row.
        durationHandler.removeCallbacks(durationRunnable);
        if (state == STATE_PLAYING) {
            durationHandler.post(durationRunnable);
        }
        for (OnStatusChangeListener listener : statusChangeListeners) {
            listener.onStatusChange(state);
        }
    }

    /**
     * curState is one of the STATE_ constants above.
     */
    public interface OnStatusChangeListener {
        void onStatusChange(int curState);
    }

    public interface OnDurationListener {
        /**
         * Both values come from VideoView's getDuration and getCurrentPosition, in milliseconds.
         */
        void onDuration(long total, long current);
    }
}
