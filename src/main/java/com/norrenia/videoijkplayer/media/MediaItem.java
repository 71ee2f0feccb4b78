/*
 * An immutable holder for one media ad: two ids, the media URL, the link URL and the display time.
 * All are set in the constructor and read only through getters.
 */
package com.norrenia.videoijkplayer.media;

/**
 * A media ad: its picture or video, link and display time in seconds.
 */
public class MediaItem {
    private long id;
    private long adid;
    private String url;
    private String linkUrl;
    /**
     * Stored as given; the constructor does not check for zero or negative values.
     */
    private int duration;

    public MediaItem(long id, long adid, String url, String linkUrl, int duration) {
        this.id = id;
        this.adid = adid;
        this.url = url;
        this.linkUrl = linkUrl;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public long getAdid() {
        return adid;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getDuration() {
        return duration;
    }
}
