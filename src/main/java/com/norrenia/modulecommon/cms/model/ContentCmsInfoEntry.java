package com.norrenia.modulecommon.cms.model;

import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.HashMap;
import com.norrenia.modulecommon.ad.model.AdsEntry;

import java.util.List;
import java.util.Map;

/**
 * One content as the server gives it by id or code; it opens by its type like a list row.
 */
public class ContentCmsInfoEntry implements INavigationData {
    private long id;
    private String type;
    /**
     * The page address of a link, the play address of a video.
     */
    private String url;
    private long column_id;
    private long comment_count;
    private HashMap<String, Object> fields = new HashMap<>();
    private String title;
    private String summary;
    private List<String> thumbnail_urls;
    private String source;
    /**
     * Seconds since the epoch.
     */
    private long publish_time;
    private long view_count;
    /**
     * The places that show the view count, a bit each (see UtilHelp.isShowViewCount).
     */
    private int show_view_count;
    private long like_count;
    /**
     * The body, as HTML.
     */
    private String content;
    /**
     * The users who liked it.
     */
    private List<PraiseBean> praises;
    /**
     * The attachments.
     */
    private List<FileBean> files;
    /**
     * The related contents.
     */
    private List<ContentCmsEntry> relations;
    /**
     * The ads of the slots "1" (top), "2" (bottom), "3" (centre) and "4".
     */
    private Map<String, List<AdsEntry>> ads;
    private List<VideosBean> videos;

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

    public long getColumn_id() {
        return column_id;
    }

    public String getSource() {
        return source;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public long getView_count() {
        return view_count;
    }

    public int getShowViewCount() {
        return show_view_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public String getContent() {
        return content;
    }

    public List<PraiseBean> getPraiseBeanList() {
        return praises;
    }

    public List<FileBean> getFileGroups() {
        return files;
    }

    public List<ContentCmsEntry> getRaletionList() {
        return relations;
    }

    public Map<String, List<AdsEntry>> getAdMap() {
        return ads;
    }

    public List<VideosBean> getVideoGroups() {
        return videos;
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

    /**
     * A user who liked the content.
     */
    public static class PraiseBean {
        private long user_id;

        public long getUser_id() {
            return user_id;
        }
    }

    /**
     * An attachment: its name and download address.
     */
    public static class FileBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A video of the content with its ads: the pause ad, the corner ("script") ad and the
     * pre-roll ("header film") ads.
     */
    public static class VideosBean {
        private long id;
        private String url;
        /**
         * Seconds.
         */
        private long duration;
        private AdsEntry pause_ad;
        private AdsEntry script_ad;
        private AdsEntry header_film_ad;

        public long getDuration() {
            return duration;
        }

        public AdsEntry getPauseAd() {
            return pause_ad;
        }

        public AdsEntry getScriptAd() {
            return script_ad;
        }

        public AdsEntry getHeaderFilmAd() {
            return header_film_ad;
        }
    }
}
