package com.norrenia.cms.ui.fragment.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * 中奖详情: the mobile web page of the lottery whose id is the argument
 * "LotteryDrawnWebFragment_id".
 */
public class LotteryDrawnWebFragment extends BaseAndroidWebFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().putString(KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/lottery?id=" + getArguments().getLong("LotteryDrawnWebFragment_id"));
    }
}
