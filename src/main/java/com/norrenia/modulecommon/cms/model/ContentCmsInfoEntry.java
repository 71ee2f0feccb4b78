package com.norrenia.modulecommon.cms.model;

import java.util.List;

public class ContentCmsInfoEntry {
    private String title;
    private String summary;
    private List<String> thumbnail_urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    public void setThumbnail_urls(List<String> thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

    /**
     * The first thumbnail, or null when there is none.
     */
    public String getImageThumb() {
        return thumbnail_urls == null || thumbnail_urls.isEmpty() ? null : thumbnail_urls.get(0);
    }

    /**
     * A picture: its id and address.
     */
    public static class GroupImgsBean {
        private long id;
        private String url;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
