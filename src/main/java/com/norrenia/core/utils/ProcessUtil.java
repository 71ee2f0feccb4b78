/*
 * Tells whether the caller runs in the app's main process: it finds the current pid among the
 * running processes and compares that entry's name with the package name.
 */
package com.norrenia.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    /**
     * True in the process named after the package, the app's main process.
     */
    public static boolean isAppMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        // Reached when no listed process has this pid.
        return false;
    }
}
