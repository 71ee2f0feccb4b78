/*
 * Collects component ids by kind (videos, pictures, specials and lives) into four lists that start
 * empty and are never replaced. Callers fill them through the getters, which hand out the lists
 * themselves, so additions show in the request.
 */
package com.norrenia.modulecommon.cms.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the components one request asks the server for.
 */
public class ComponentsPostData {
    /**
     * Final and never null, so callers may add without checks.
     */
    private final List<Long> videos = new ArrayList<>();
    private final List<Long> pictures = new ArrayList<>();
    private final List<Long> specials = new ArrayList<>();
    private final List<Long> lives = new ArrayList<>();

    public List<Long> getVideos() {
        return videos;
    }

    public List<Long> getPictures() {
        return pictures;
    }

    public List<Long> getSpecials() {
        return specials;
    }

    public List<Long> getLives() {
        return lives;
    }
}
