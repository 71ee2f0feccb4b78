package com.norrenia.core.utils;

import java.util.Locale;

public class UtilHelp {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String getFormatHour(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A time in seconds since the epoch, in the given pattern.
     */
    public static String getTimeString(String pattern, long seconds) {
        return StringUtil.getTimeString(pattern, seconds);
    }
}
