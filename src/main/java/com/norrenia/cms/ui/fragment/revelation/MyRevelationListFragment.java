/*
 * Opens the mobile web revelations page in the shared web fragment. onCreate stores the mobile web
 * base URL plus "/revelations" under KEY_WEB_URL, replacing any arguments the caller gave.
 */
package com.norrenia.cms.ui.fragment.revelation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * 我的爆料: the mobile web page of the signed-in user's revelations.
 */
public class MyRevelationListFragment extends BaseAndroidWebFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        args.putString(KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/revelations");
        setArguments(args);
    }
}
