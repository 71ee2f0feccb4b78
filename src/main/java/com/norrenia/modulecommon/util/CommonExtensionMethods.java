package com.norrenia.modulecommon.util;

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
}
