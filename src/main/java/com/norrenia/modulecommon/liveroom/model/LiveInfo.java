package com.norrenia.modulecommon.liveroom.model;

import com.norrenia.core.R;

/**
 * A live show as the live server lists it. type 1 is a video live and 2 an image-text live;
 * state 1 is announced, 2 live and 3 ended (its recording).
 */
public class LiveInfo {
    private long id;
    private String title;
    private String cover_url;
    private int type;
    private int state;
    private int current_visitor_count;
    private double price;
    private boolean password;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getCurrentVisitorCount() {
        return current_visitor_count;
    }

    public double getPrice() {
        return price;
    }

    public boolean isPassword() {
        return password;
    }

    public int getLiveTypeDrawable() {
        return type == 2 ? R.drawable.live_type_image_text : R.drawable.live_type_video;
    }

    public int getStateDrawable() {
        if (state == 2) {
            return R.drawable.live_state_living;
        } else if (state == 3) {
            return R.drawable.live_state_playback;
        }
        return R.drawable.live_state_notice;
    }
}
