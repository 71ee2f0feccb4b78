/*
 * Holds the process-wide state the core module needs: the Application, the last resumed
 * FragmentActivity, a last known address and the server's public settings. init must run before
 * getInstance or getAppInstance are used. It stores the Application, sets up the HTTP client with
 * the token header interceptor, points the module URLs at the configured domain, fetches the
 * public settings in the background and starts tracking activities through lifecycle callbacks.
 */
package com.norrenia.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.norrenia.core.api.GeneralApi;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.net.TokenHeaderInterceptor;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.usercenter.model.AddressModel;

/**
 * The core module's hold on the Application: its context, the activity on top, the last known
 * address and the server's public settings. Its init sets up the requests to the server.
 */
public class CoreApp {
    private static CoreApp instance;
    private static Application appInstance;
    public AddressModel addressModel;
    private FragmentActivity topActivity;
    private PublicSettingsModel publicSettings;

    public static void init(Application application) {
        appInstance = application;
        instance = new CoreApp();
        RxHttpUtils.init(application, new TokenHeaderInterceptor());
        // Module URLs must be set from the domain before createApi looks up the general API by its
        // key.
        UrlConstant.moduleUrlInit(AppApiManager.getInstance().getDomain());
        // The request is asynchronous: getPublicSettings returns null until it succeeds, and stays
        // null if it fails, which only logs a warning.
        RxHttpUtils.createApi(UrlConstant.key_general, GeneralApi.class).getPublicSettings()
                .compose(Transformer.switchSchedulers())
                .subscribe(settings -> instance.publicSettings = settings,
                        throwable -> Log.w("CoreApp", "public settings not loaded", throwable));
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
                // Only the held activity clears the field, and destroying any other activity
                // leaves it. A resumed activity that is not a FragmentActivity never replaces it.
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

    public PublicSettingsModel getPublicSettings() {
        return publicSettings;
    }
}
