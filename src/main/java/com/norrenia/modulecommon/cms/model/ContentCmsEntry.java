package com.norrenia.modulecommon.cms.model;

import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One content of a column list as the server gives it. The fields after the server's ones are
 * filled on the device: the column a list row stands for, what the components request brings back
 * and the row's selection.
 */
public class ContentCmsEntry implements INavigationData {
    private long id;
    private String title;
    /**
     * "default" (article), "video", "link", "special", "interaction", "live", "column", ...
     */
    private String type;
    private String summary;
    private String url;
    private String source;
    /**
     * A short label shown before the title, e.g. "热".
     */
    private String flag;
    /**
     * Seconds since the epoch.
     */
    private long publish_time;
    private long comment_count;
    private long column_id;
    private String column_name;
    private List<String> thumbnail_urls;
    /**
     * How the row is drawn in a list: "single", "big", "none", "group", "live",
     * "live_multilines", "notice_single", "notice_double", "hot_special", "hot_video",
     * "hot_paike", "sticky", "publish_matrix", "sticky_none".
     */
    private String list_style;
    private boolean is_sticky;
    private boolean stick_column;
    /**
     * The type's own fields, e.g. video_id, special_id, banner_id, live_id, column_id. Numbers come
     * as Double.
     */
    private HashMap<String, Object> fields = new HashMap<>();
    private BodyComponents body_components;
    private LiveInfoDetailBean live_details;
    private long publisher_id;
    private String publisher_nickname;
    private String publisher_avatar_url;
    private long view_count;
    private long like_count;

    private List<ContentCmsEntry> contentCmsEntries;
    private String specialPicUrl;
    private long videoDuration;
    private String videoUrl;
    private boolean select;

    @Override
    public int getThumbDrawableRes() {
        return 0;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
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
    public String getDesc() {
        return summary;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public String getFlag() {
        return flag;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public long getComment_count() {
        return comment_count;
    }

    @Override
    public long getCommentCount() {
        return comment_count;
    }

    @Override
    public long getColumnId() {
        return column_id;
    }

    public void setColumnId(long columnId) {
        this.column_id = columnId;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    /**
     * The first thumbnail, or null when there is none.
     */
    @Override
    public String getThumb() {
        return thumbnail_urls == null || thumbnail_urls.isEmpty() ? null : thumbnail_urls.get(0);
    }

    public String getList_style() {
        return list_style;
    }

    public boolean isSticky() {
        return is_sticky;
    }

    /**
     * Whether the row is listed in a column pinned at the top of the list.
     */
    public boolean isStickColumn() {
        return stick_column;
    }

    @Override
    public HashMap<String, Object> getFieldsMap() {
        return fields;
    }

    /**
     * A number of the row's fields (a column row's column settings), or defaultValue when it has
     * none.
     */
    public Number getColumnField(String key, Number defaultValue) {
        Object value = fields == null ? null : fields.get(key);
        return value instanceof Number ? (Number) value : defaultValue;
    }

    public BodyComponents getBodyComponents() {
        return body_components;
    }

    public LiveInfoDetailBean getLiveDetails() {
        return live_details;
    }

    public long getPublisher_id() {
        return publisher_id;
    }

    public String getPublisher_nickname() {
        return publisher_nickname;
    }

    public String getPublisher_avatar_url() {
        return publisher_avatar_url;
    }

    public long getView_count() {
        return view_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public List<ContentCmsEntry> getContentCmsEntries() {
        return contentCmsEntries;
    }

    public void setContentCmsEntries(List<ContentCmsEntry> contentCmsEntries) {
        this.contentCmsEntries = contentCmsEntries;
    }

    public String getSpecialPicUrl() {
        return specialPicUrl;
    }

    public void setSpecialPicUrl(String specialPicUrl) {
        this.specialPicUrl = specialPicUrl;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * Seconds.
     */
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean showVideoPlay() {
        return "video".equals(type);
    }

    public boolean showVideoDuration() {
        return videoDuration > 0;
    }

    /**
     * The duration as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public String getVideoStr() {
        long hours = videoDuration / 3600;
        long minutes = videoDuration % 3600 / 60;
        long seconds = videoDuration % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The components an article's body holds.
     */
    public static class BodyComponents {
        private List<Long> videos;

        public List<Long> getVideos() {
            return videos;
        }
    }
}
