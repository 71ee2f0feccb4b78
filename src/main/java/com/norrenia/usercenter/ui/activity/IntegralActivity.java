/*
 * Opens the mobile web's points page inside DefaultFragmentActivity. onCreate writes the fragment
 * class, its arguments and the title into the activity's own intent, then hands over to the base
 * class.
 */
package com.norrenia.usercenter.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * The signed-in user's points: the mobile web's points page under a top bar.
 */
public class IntegralActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = new Bundle();
        // The page address is AppApiManager's mobile web base URL with "/integral" appended,
        // passed under BaseAndroidWebFragment's KEY_WEB_URL key.
        args.putString(BaseAndroidWebFragment.KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/integral");
        getIntent().putExtra(KEY_FRAGMENT_NAME, BaseAndroidWebFragment.class.getName())
                .putExtra(KEY_ARGS, args)
                .putExtra(KEY_TITLE, "我的积分");
        // The extras are written first so they are already on the intent when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
