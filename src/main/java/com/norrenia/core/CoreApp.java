package com.norrenia.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norrenia.modulecommon.usercenter.model.AddressModel;

/**
 * The core module's hold on the Application: its context, the activity on top and the last
 * known address.
 */
public class CoreApp {
    private static CoreApp instance;
    private static Application appInstance;
    public AddressModel addressModel;
    private FragmentActivity topActivity;

    public static void init(Application application) {
        appInstance = application;
        instance = new CoreApp();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof FragmentActivity) {
                    instance.topActivity = (FragmentActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (instance.topActivity == activity) {
                    instance.topActivity = null;
                }
            }
        });
    }

    public static CoreApp getInstance() {
        return instance;
    }

    public static Application getAppInstance() {
        return appInstance;
    }

    public FragmentActivity getTopActivity() {
        return topActivity;
    }
}
