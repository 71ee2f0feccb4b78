/*
 * Detects whether the Weibo app is installed by asking the package manager for its package info; a
 * NameNotFoundException means it is absent.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * About the Weibo app on the device.
 */
public class WeiBoIntentUtil {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static boolean isSinaInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
