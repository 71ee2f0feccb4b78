/*
 * Enumerates build variants, each carrying a fixed lowercase name string returned by getAppName; a
 * constant's identifier and its string may differ.
 */
package com.norrenia.core.global_config.app_config;

public enum BuildApk {
    LINYI("linyi"),
    BAVIEW("baview"),
    CHAYU("chayu"),
    MOVE("yidong"),
    LUZHOU("luzhou"),
    LIANGSHAN("liangshan"),
    JIAJIANG("jiajiang"),
    SHIMIAN("shimian");

    private String appName;

    private BuildApk(String type) {
        this.appName = type;
    }
    public String getAppName(){
        return this.appName;
    }

}
