package com.norrenia.core.common_components.fragment;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

/**
 * A notice of the app (an agreement, a rule), by its code, as the mobile web shows it.
 */
public class NoticeDetailFragment extends BaseAndroidWebFragment {

    public static void start(Context context, String code, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/notices/" + code);
        WhiteTopBarActRouter.routeAct(context, NoticeDetailFragment.class.getName(), title, "", args);
    }
}
