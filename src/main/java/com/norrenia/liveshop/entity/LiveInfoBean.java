/*
 * Carries one show of the lists. Through ILiveInfoBean it exposes the id, privacy and portrait
 * flags, which are all that CommonHelper.goLiveRoom reads to open the room. Title, cover, state,
 * start time and subscription have plain getters only, and no setter exists, so values come only
 * from deserialization.
 */
package com.norrenia.liveshop.entity;

import com.norrenia.liveshop.app.ILiveInfoBean;

/**
 * A show of the lists. state: 1 not started, 2 live, 3 ended.
 */
public class LiveInfoBean implements ILiveInfoBean {
    private long id;
    private String title;
    private String cover_url;
    private int state;
    private long start_time;
    private long category_id;
    private boolean privacy;
    private boolean portrait;
    private boolean subscribed;

    @Override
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

    @Override
    public boolean isPrivacy() {
        return privacy;
    }

    @Override
    public boolean isPortrait() {
        return portrait;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
