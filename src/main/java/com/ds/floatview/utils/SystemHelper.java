package com.ds.floatview.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public class SystemHelper {

    /**
     * Brings the task of the given activity to the front.
     */
    public static void setTopApp(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(activity.getTaskId(), 0);
    }
}
