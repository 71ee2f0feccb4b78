/*
 * An immutable value for one audio item: every field is set by the constructor and read through
 * getters. It is Serializable so it can travel as an Intent or Bundle extra.
 */
package com.norrenia.core.model;

import java.io.Serializable;

/**
 * One item of the in-app audio player; the duration is in seconds.
 */
public class FloatViewEntity implements Serializable {
    private long id;
    private String title;
    private String type;
    private long duration;
    private String audioUrl;
    private String desc;
    private String thumbUrl;

    /**
     * The arguments follow field order: id, title, type, duration, audio URL, description,
     * thumbnail URL. Five of them are Strings, so the compiler cannot catch two of them swapped.
     */
    public FloatViewEntity(long id, String title, String type, long duration, String audioUrl, String desc, String thumbUrl) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.duration = duration;
        this.audioUrl = audioUrl;
        this.desc = desc;
        this.thumbUrl = thumbUrl;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
