package com.norrenia.core.global_config.app_config;

/**
 * The build this apk was made for, set once at start from BuildConfig.APK_NAME.
 */
public class AppBuildManager {
    private static final AppBuildManager instance = new AppBuildManager();
    private BuildApk buildApk;

    public static AppBuildManager getInstance() {
        return instance;
    }

    public void setBuildApk(String apkName) {
        for (BuildApk apk : BuildApk.values()) {
            if (apk.getAppName().equals(apkName)) {
                buildApk = apk;
            }
        }
    }

    public BuildApk getBuildApk() {
        return buildApk;
    }
}
