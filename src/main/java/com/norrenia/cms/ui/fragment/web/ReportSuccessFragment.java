package com.norrenia.cms.ui.fragment.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * 举报反馈信息: the mobile web page of the report whose id is the argument "id".
 */
public class ReportSuccessFragment extends BaseAndroidWebFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().putString(KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/report?id=" + getArguments().getLong("id"));
    }
}
