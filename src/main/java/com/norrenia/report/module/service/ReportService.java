/*
 * Opens reporting as a web page. navigationReport builds the report URL on the mobile web base and
 * starts a white-top-bar activity that hosts BaseAndroidWebFragment with that URL.
 */
package com.norrenia.report.module.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.report.IReportService;
import com.norrenia.modulecommon.report.model.ReportType;

/**
 * Reports go through the server's report page for the reported item.
 */
public class ReportService implements IReportService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void navigationReport(Context context, ReportType type, long id, String title) {
        Bundle args = new Bundle();
        // Uri.Builder encodes each query value, so a title containing spaces or & stays a single
        // parameter. type is sent as its enum constant's name.
        args.putString(BaseAndroidWebFragment.KEY_WEB_URL, Uri.parse(AppApiManager.getInstance().getMobileWebUrl() + "/report").buildUpon()
                .appendQueryParameter("type", type.name())
                .appendQueryParameter("id", String.valueOf(id))
                .appendQueryParameter("title", title)
                .build().toString());
        WhiteTopBarActRouter.routeAct(context, BaseAndroidWebFragment.class.getName(), "举报", "", args);
    }
}
