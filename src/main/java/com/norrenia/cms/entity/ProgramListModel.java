package com.norrenia.cms.entity;

/**
 * A programme of a live channel's schedule (times in seconds since the epoch), with the row's
 * selection and playing state kept on the device.
 */
public class ProgramListModel {
    private String name;
    private long start_time;
    private long stop_time;
    private String url;
    private boolean select;
    private boolean playing;

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return start_time;
    }

    public long getStopTime() {
        return stop_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
