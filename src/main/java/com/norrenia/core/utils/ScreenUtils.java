/*
 * Screen metrics. dpToPx needs no context because it uses the system resources' density and rounds
 * to nearest; getScreenWidth reads the context's width in pixels.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
