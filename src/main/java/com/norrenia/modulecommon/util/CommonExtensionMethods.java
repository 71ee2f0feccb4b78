package com.norrenia.modulecommon.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small checks shared by the modules.
 */
public class CommonExtensionMethods {

    /**
     * Whether both lists hold the same elements in the same order (two nulls are the same).
     */
    public static <T> boolean checkListIsSame(List<T> first, List<T> second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (first.get(i) != second.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The time (seconds since the epoch) in the pattern, e.g. "HH:mm", in the device's time zone.
     */
    public static String getTimeString(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Whether the list has elements.
     */
    public static <T> boolean isValid(List<T> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * A time in seconds since the epoch as the lists say it: "刚刚" within a minute, minutes or
     * hours ago within a day, else the date and time.
     */
    public static String getTimeFormatText(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < 0 || ago >= 24 * 3600) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
        }
        if (ago < 60) {
            return "刚刚";
        }
        return ago < 3600 ? ago / 60 + "分钟前" : ago / 3600 + "小时前";
    }

    /**
     * Opens the address in the browser.
     */
    public static void openUrlFromBrowse(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
