package com.ds.floatview;

import android.app.Application;

/**
 * Gives the floating windows the application they are added through.
 */
public class FloatViewInit {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
