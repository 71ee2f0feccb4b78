package com.norrenia.home.ui.activity.webstart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrenia.modulecommon.RouteCenter;

/**
 * Opens the content of a link that starts or reaches the main tab: a link with a numeric "id"
 * query opens that content.
 */
public class WebUrlStartManager {
    private static final WebUrlStartManager instance = new WebUrlStartManager();

    public static WebUrlStartManager getInstance() {
        return instance;
    }

    public void onReceiveIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        String id = data == null ? null : data.getQueryParameter("id");
        if (id != null && id.matches("\\d+")) {
            RouteCenter.cmsRouter().routeContentDetails(context, Long.parseLong(id));
        }
    }
}
