/*
 * Base fragment that keeps the host Activity, runs ARouter injection on attach, and asks ThemeMgr
 * to check for a theme update once per fragment instance.
 */
package com.norrenia.core.base.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.theme.ThemeMgr;

public class BaseFragment extends Fragment implements ThemeMgr.ThemeChangedCallback {
    protected Activity mActivity = null;
    private boolean isChecked = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
        ARouter.getInstance().inject(context);
    }

    @Override
    public void onThemeChanged(@NonNull LocalThemeConfig config) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // isChecked is never reset, so only the first onResume checks the theme. Exceptions from
        // the check are printed and swallowed, so resume goes on.
        if (!isChecked) {
            isChecked = true;
            try {
                ThemeMgr.checkWhetherUpdateTheme(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
