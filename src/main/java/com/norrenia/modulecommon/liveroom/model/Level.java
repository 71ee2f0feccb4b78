package com.norrenia.modulecommon.liveroom.model;

/**
 * A user level: its number, name and icon.
 */
public class Level {
    private long level;
    private String name;
    private String icon_url;

    public long getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
