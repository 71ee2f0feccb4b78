/*
 * A web fragment that points itself at the mobile web's "/sign-in" page by writing KEY_WEB_URL
 * into its own arguments in onCreate.
 */
package com.norrenia.usercenter.ui.fragment.webfragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * The mobile web's the daily sign-in page.
 */
public class SignInWebFragment extends BaseAndroidWebFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses existing arguments or creates a bundle, then overwrites KEY_WEB_URL, so a URL
        // passed in by the caller is replaced.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/sign-in");
        setArguments(args);
    }
}
