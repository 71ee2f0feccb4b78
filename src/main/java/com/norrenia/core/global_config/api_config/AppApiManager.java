package com.norrenia.core.global_config.api_config;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

/**
 * The server addresses, all from the setting server_domain (res/values/config.xml); a run on a
 * host may give another with the system property of that name.
 */
public class AppApiManager {
    private static final AppApiManager instance = new AppApiManager();

    public static AppApiManager getInstance() {
        return instance;
    }

    public String getDomain() {
        return System.getProperty("server_domain", CoreApp.getAppInstance().getString(R.string.server_domain));
    }

    public String getBaseServerUrl() {
        return getDomain() + "/";
    }

    public String getPotrtServerUrl() {
        return getDomain();
    }

    public String getContentcmsServerUrl() {
        return getDomain() + "/cms";
    }

    public String getLiveServerUrl() {
        return getDomain() + "/live";
    }

    public String getMobileWebUrl() {
        return getDomain() + "/m";
    }

    public String getContentShareUrl() {
        return getDomain() + "/share/";
    }
}
