package com.norrenia.cms.entity;

import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The components the server found for a ComponentsPostData; each kind is empty when none was asked
 * for or found.
 */
public class ComponentsBaseBean {
    private List<VideoContent> videos = new ArrayList<>();
    private List<ContentCmsInfoEntry.GroupImgsBean> pictures = new ArrayList<>();
    private List<SpecialsBaseBean> specials = new ArrayList<>();
    private List<ContentCmsInfoEntry.LiveBean> lives = new ArrayList<>();

    public List<VideoContent> getVideos() {
        return videos;
    }

    public List<ContentCmsInfoEntry.GroupImgsBean> getPictures() {
        return pictures;
    }

    public List<SpecialsBaseBean> getSpecials() {
        return specials;
    }

    public List<ContentCmsInfoEntry.LiveBean> getLives() {
        return lives;
    }
}
