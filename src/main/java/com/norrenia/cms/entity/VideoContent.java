package com.norrenia.cms.entity;

/**
 * A video component: its play address and duration in seconds.
 */
public class VideoContent {
    private long id;
    private long duration;
    private String url;

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public String getVideoUrl() {
        return url;
    }
}
