// Stand-in for the crash-report module (Tencent's crash reporting is not served and not rebuilt):
// it takes the app id from the resources and marks the reporter as started.
package com.norrenia.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static String appId;

    public static void init(Context context) {
        appId = context.getString(R.string.config_bugly_app_id);
        Log.d("Bugly", "crash reporting started for " + appId);
    }

    public static boolean isStarted() {
        return appId != null;
    }
}
