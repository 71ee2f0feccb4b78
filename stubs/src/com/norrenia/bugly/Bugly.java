// Stand-in for the crash-report module (Tencent's crash reporting is not served and not rebuilt):
// it takes the app id from the resources and logs that reporting started.
package com.norrenia.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context) {
        Log.i("Bugly", "crash reporting started for app " + context.getString(R.string.config_bugly_app_id));
    }
}
