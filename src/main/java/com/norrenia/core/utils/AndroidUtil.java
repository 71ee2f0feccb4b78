/*
 * Runs work on the main thread after a delay, through one Handler bound to the main looper and
 * shared by all callers.
 */
package com.norrenia.core.utils;

import android.os.Handler;
import android.os.Looper;

public class AndroidUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
