package com.norrenia.modulecommon.cms.model;

import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.HashMap;
import java.util.List;

/**
 * One content as the server gives it by id or code; it opens by its type like a list row.
 */
public class ContentCmsInfoEntry implements INavigationData {
    private long id;
    private String type;
    private String url;
    private long column_id;
    private long comment_count;
    private HashMap<String, Object> fields = new HashMap<>();
    private String title;
    private String summary;
    private List<String> thumbnail_urls;

    @Override
    public int getThumbDrawableRes() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public long getColumnId() {
        return column_id;
    }

    @Override
    public long getCommentCount() {
        return comment_count;
    }

    @Override
    public String getDesc() {
        return summary;
    }

    @Override
    public String getThumb() {
        return getImageThumb();
    }

    @Override
    public HashMap<String, Object> getFieldsMap() {
        return fields;
    }

    @Override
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

    /**
     * A live stream: its id and the address it plays from.
     */
    public static class LiveBean {
        private long id;
        private String play_url;

        public long getId() {
            return id;
        }

        public String getPlayUrl() {
            return play_url;
        }
    }
}
