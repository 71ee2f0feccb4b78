/*
 * Returns true when a visible fragment of the given manager implements FragmentBackHandler and its
 * onBackPressed returns true. The activity and fragment forms use the support manager or the child
 * manager, and the host handles back itself only on false.
 */
package com.ds.fragmentbackhandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Offers the back press to the visible fragments that handle back, before their host.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // The first fragment that takes the press stops the loop; only direct children are
            // asked, so a nested fragment is reached only when its parent calls
            // handleBackPress(this).
            if (fragment.isVisible() && fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
