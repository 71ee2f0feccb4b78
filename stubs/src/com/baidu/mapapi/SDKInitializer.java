// Stand-in for the Baidu map SDK (a device service, not served): nothing needs setting up here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
