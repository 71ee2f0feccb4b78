/*
 * Home module service contract: route paths, starting the main tab screen, checking whether it is
 * live, reading the playing audio id, and showing an inner radio view from an Intent.
 */
package com.norrenia.modulecommon.home;

import android.content.Context;
import android.content.Intent;

import com.norrenia.modulecommon.BaseService;

/**
 * 首页服务
 *
 */

public interface IHomeService extends BaseService {
    /**
     * These segments are public, and PATH_VIEW_HOME resolves to "/home/view/home".
     */
    class RoutePath {
        public final static String PATH_ROOT = "/home";
        public final static String PATH_VIEW = "/view";
        public static final String PATH_VIEW_HOME = PATH_ROOT + PATH_VIEW + "/home";

        public final static String PATH_SERVICE = "/service";
        public static final String PATH_SERVICE_HOME = PATH_ROOT + PATH_SERVICE + "/home";

    }

    void startMainTabAct(Context context);

    boolean isMainTabLive();
    long getAudioPlayingId();

    void showInnerRadioView(Intent intent);
}
