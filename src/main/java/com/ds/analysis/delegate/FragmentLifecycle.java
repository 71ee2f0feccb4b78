/*
 * Reports each fragment as a page to AnalysisService, under the fragment's full class name. It
 * goes in when the fragment starts and out when it stops, so pausing alone ends no visit.
 */
package com.ds.analysis.delegate;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ds.analysis.AnalysisService;

/**
 * Page in/out for fragments, as ActivityLifecycle does for activities.
 */
public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        AnalysisService.pageIn(f.getClass().getName());
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        AnalysisService.pageOut(f.getClass().getName());
    }
}
