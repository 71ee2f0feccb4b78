/*
 * Turns activity lifecycle callbacks into analytics events. startedCounter follows how many
 * activities are visible: going from 0 to 1 sends AppEnterForeground, and dropping back to 0 sends
 * AppEnterBackground and schedules a session event 30 s later. An activity that starts before then
 * cancels that pending event. pageMap pairs each activity's start with its stop to report page
 * visits. When createdCounter reaches zero outside a configuration change, the session and AppExit
 * are reported at once. One FragmentLifecycle is also registered with every FragmentActivity.
 */
package com.ds.analysis.delegate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ds.analysis.AnalysisService;

import java.util.HashMap;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities created and not yet destroyed; reaching 0 means the last one is gone.
     */
    private int createdCounter = 0;
    /**
     * Activities started and not yet stopped, so it counts the visible pages.
     */
    private int startedCounter = 0;
    //used to collect page visit data.
    private HashMap<Integer, PageVisitData> pageMap;
    /**
     * One instance is shared by the fragment managers of all FragmentActivity objects; the true
     * flag also covers nested fragments.
     */
    private FragmentLifecycle fragmentLifecycle;
    /**
     * Runs on the main looper and holds only the delayed session post, so
     * removeCallbacksAndMessages(null) cancels it.
     */
    private Handler handler;
    /**
     * Class name of the last activity started or resumed; it becomes the next page's previous page
     * and the session's exit page.
     */
    private String currentActivityName;

    public ActivityLifecycle() {
        pageMap = new HashMap<>();
        fragmentLifecycle = new FragmentLifecycle();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        createdCounter++;
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // A return within 30 s cancels the pending session: stop at 0 s and start at 10 s means no
        // session event is sent.
        handler.removeCallbacksAndMessages(null);
        if (startedCounter == 0) {
            AnalysisService.AppEnterForeground();
        }


        String page_name = activity.getClass().getName();
        AnalysisService.pageIn(page_name);
        //记录 当前页的前一个页面名称 跟开始时间
        pageMap.put(System.identityHashCode(activity), new PageVisitData(currentActivityName));
        //记录当前页面名称
        currentActivityName = page_name;


        // The counter is raised only after the check above, so the check sees the count from
        // before this activity started.
        startedCounter++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        String page_name = activity.getClass().getName();
        AnalysisService.pageOut(page_name);
        // Keyed by identity hash, so two instances of one activity class have separate entries;
        // remove returns null if no start was recorded, and no visit is then reported.
        PageVisitData data = pageMap.remove(System.identityHashCode(activity));
        if (data != null) {
            AnalysisService.pageVisit(data.getPrePage(), page_name, data.getPageStart(), System.currentTimeMillis());
        }

        startedCounter--;
        //没有可见页面且不是配置变更或结束时，视为进入后台，30秒后记录会话事件
        if (startedCounter == 0) {
            if (!activity.isChangingConfigurations() && !activity.isFinishing()) {
                AnalysisService.AppEnterBackground();
                // The lambda reads currentActivityName when it runs, 30 s later, not when it is
                // posted.
                handler.postDelayed(() -> {
                    AnalysisService.sessionEvent(System.currentTimeMillis(), currentActivityName);
                }, 30000);
            }
        }


    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        createdCounter--;
        if (createdCounter == 0) {
            // A destroy caused by a configuration change, such as a rotation, does not end the
            // session.
            if (!activity.isChangingConfigurations()) {
                // The session is reported here, in place of a pending delayed one.
                handler.removeCallbacksAndMessages(null);
                AnalysisService.sessionEvent(System.currentTimeMillis(), currentActivityName);
                AnalysisService.AppExit();
            }
        }
    }
}
