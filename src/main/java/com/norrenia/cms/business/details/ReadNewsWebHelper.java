/*
 * Wraps one TextToSpeech engine, which init creates, so init must run before any reading or
 * pausing. Each speak call queues every paragraph from currentIndex onward and uses the
 * paragraph's index as its utterance id. The progress callbacks parse that id to track the
 * paragraph being read and to notice when the last one ends. Every state change goes through
 * setState, which only tells the listener whether the new state is playing.
 */
package com.norrenia.cms.business.details;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * Reads a page's text aloud with Android's text-to-speech, paragraph by paragraph; a pause stops
 * the speech and a resume starts again at the paragraph that was being read.
 */
public class ReadNewsWebHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    private final Context context;
    private TextToSpeech textToSpeech;
    private final List<String> paragraphs = new ArrayList<>();
    /**
     * These are volatile because the utterance callbacks may run on a thread other than the
     * caller's.
     */
    private volatile int currentIndex;
    private volatile int currentState = STATE_IDLE;
    private OnPlayingStateChangeListener onPlayingStateChangeListener;

    public ReadNewsWebHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts the speech engine; onInit is told whether it can read Chinese.
     */
    public void init(Consumer<Boolean> onInit) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            // setLanguage returns LANG_AVAILABLE (0) or higher when the locale can be used, and a
            // negative code when data is missing or the language is not supported.
            boolean ready = status == TextToSpeech.SUCCESS && textToSpeech.setLanguage(Locale.CHINA) >= TextToSpeech.LANG_AVAILABLE;
            try {
                onInit.accept(ready);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Recording the paragraph that started lets a resume begin there. Example: a pause
                // during id "3" resumes by flushing with paragraph 3 and then queuing 4 onward.
                currentIndex = Integer.parseInt(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                // Only the last paragraph finishing while the state is playing resets the index
                // and goes idle, so any completion reported after a pause keeps the position.
                if (currentState == STATE_PLAYING && Integer.parseInt(utteranceId) == paragraphs.size() - 1) {
                    currentIndex = 0;
                    setState(STATE_IDLE);
                }
            }

            @Override
            public void onError(String utteranceId) {
                setState(STATE_IDLE);
            }
        });
    }

    public void setOnPlayingStateChangeListener(OnPlayingStateChangeListener listener) {
        onPlayingStateChangeListener = listener;
    }

    /**
     * STATE_IDLE, STATE_PLAYING or STATE_PAUSED.
     */
    public int getCurrentState() {
        return currentState;
    }

    /**
     * The text to read, split into its non-blank lines.
     */
    public void setNewsText(String text) {
        paragraphs.clear();
        currentIndex = 0;
        if (text == null) {
            return;
        }
        for (String line : text.split("\n")) {
            if (!TextUtils.isEmpty(line.trim())) {
                paragraphs.add(line.trim());
            }
        }
    }

    /**
     * Reads from the first paragraph.
     */
    public void readNewsPage() {
        currentIndex = 0;
        speakFromCurrent();
    }

    public void pauseVoice() {
        setState(STATE_PAUSED);
        textToSpeech.stop();
    }

    public void resumeVoice() {
        speakFromCurrent();
    }

    private void speakFromCurrent() {
        if (paragraphs.isEmpty()) {
            return;
        }
        setState(STATE_PLAYING);
        for (int i = currentIndex; i < paragraphs.size(); i++) {
            // The first paragraph flushes whatever is still queued and the rest are appended.
            // Example: currentIndex 2 of 5 paragraphs speaks ids "2", "3" and "4".
            textToSpeech.speak(paragraphs.get(i), i == currentIndex ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, String.valueOf(i));
        }
    }

    private void setState(int state) {
        currentState = state;
        if (onPlayingStateChangeListener != null) {
            onPlayingStateChangeListener.onPlayingStateChange(state == STATE_PLAYING);
        }
    }

    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    public interface OnPlayingStateChangeListener {
        void onPlayingStateChange(boolean isPlaying);
    }
}
