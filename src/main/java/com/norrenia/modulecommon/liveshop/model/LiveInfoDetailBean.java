package com.norrenia.modulecommon.liveshop.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A show's detail. state: 1 not started, 2 live, 3 ended (then playbackInfo holds the recording).
 * multilines are the show's other camera lines.
 */
public class LiveInfoDetailBean {
    private long id;
    private String title;
    private String cover_url;
    private int state;
    private long start_time;
    private String play_url;
    private List<MultilinesBean> multilines;
    private PlaybackInfo playbackInfo;
    private transient List<MultilinesBean> multilinesBeanList = new ArrayList<>();
    private transient boolean mulitlineLive;
    private transient int multilinesSelectPosition;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getState() {
        return state;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * The selected line's address for a show played by its lines, else the show's own.
     */
    public String getPlay_url() {
        if (mulitlineLive && multilinesSelectPosition < multilinesBeanList.size()) {
            return multilinesBeanList.get(multilinesSelectPosition).getPlay_url();
        }
        return play_url;
    }

    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }

    public void setPlaybackInfo(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /**
     * Makes the line list from the show's lines; the beans stay the same objects.
     */
    public void setMultilines() {
        multilinesBeanList = multilines == null ? new ArrayList<>() : new ArrayList<>(multilines);
    }

    public List<MultilinesBean> getMultilinesBeanList() {
        return multilinesBeanList;
    }

    public boolean isMulitlineLive() {
        return mulitlineLive;
    }

    public void setMulitlineLive(boolean mulitlineLive) {
        this.mulitlineLive = mulitlineLive;
    }

    public int getMultilinesSelectPosition() {
        return multilinesSelectPosition;
    }

    public void setMultilinesSelectPosition(int multilinesSelectPosition) {
        this.multilinesSelectPosition = multilinesSelectPosition;
    }

    public static class MultilinesBean {
        private String cover_url;
        private String play_url;
        private transient boolean select;

        public String getCoverUrl() {
            return cover_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * The recording of an ended show.
     */
    public static class PlaybackInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
