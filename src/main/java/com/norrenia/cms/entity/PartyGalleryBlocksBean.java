/*
 * Holds one page of gallery blocks as the server sends it: a total and this page's list. Each
 * DataBean points to its content through cms_content_id. Only the publisher and count fields have
 * setters, so they can be filled in after loading; id, title, cover and content id can only be
 * read.
 */
package com.norrenia.cms.entity;

import java.util.List;

/**
 * One page of a gallery's blocks; each block shows a content, whose publisher and counts are
 * copied onto it from the content.
 */
public class PartyGalleryBlocksBean {
    /**
     * Kept apart from data, which holds only this page, so it can differ from data's size.
     */
    private long total;
    /**
     * No default list is set, so this is null when the input has no data.
     */
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String title;
        private String cover_url;
        /**
         * The id of the content this block shows, from which the publisher and counts are taken.
         */
        private long cms_content_id;
        private long publisher_id;
        private String publisher_avatar_url;
        private String publisher_nickname;
        /**
         * Both counts default to 0 until they are set or loaded.
         */
        private long view_count;
        private long like_count;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public long getCms_content_id() {
            return cms_content_id;
        }

        public long getPublisher_id() {
            return publisher_id;
        }

        public void setPublisher_id(long publisher_id) {
            this.publisher_id = publisher_id;
        }

        public String getPublisher_avatar_url() {
            return publisher_avatar_url;
        }

        public void setPublisher_avatar_url(String publisher_avatar_url) {
            this.publisher_avatar_url = publisher_avatar_url;
        }

        public String getPublisher_nickname() {
            return publisher_nickname;
        }

        public void setPublisher_nickname(String publisher_nickname) {
            this.publisher_nickname = publisher_nickname;
        }

        public long getView_count() {
            return view_count;
        }

        public void setView_count(long view_count) {
            this.view_count = view_count;
        }

        public long getLike_count() {
            return like_count;
        }

        public void setLike_count(long like_count) {
            this.like_count = like_count;
        }
    }
}
