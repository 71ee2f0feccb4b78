/*
 * Keeps a static list of floating views, which add themselves when built and leave on clear. init
 * registers activity callbacks, of which only the resume callback acts: it makes each listed view
 * recheck its show listener. Views react to screens only after init has run with the application.
 */
package com.ds.floatview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's screens so that the floating views check, each time a screen comes to the
 * front, whether they are to be shown.
 */
public class FloatViewInit {
    /**
     * Holds strong references, so a view stays listed and checked on every resume until clear is
     * called.
     */
    private static final List<FloatingView> views = new ArrayList<>();

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The loop runs over a copy, so a checkShow that leads to clear, which removes a
                // view, cannot break it with a ConcurrentModificationException.
                for (FloatingView view : new ArrayList<>(views)) {
                    view.checkShow();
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
            }
        });
    }

    static void add(FloatingView view) {
        views.add(view);
    }

    static void remove(FloatingView view) {
        views.remove(view);
    }
}
