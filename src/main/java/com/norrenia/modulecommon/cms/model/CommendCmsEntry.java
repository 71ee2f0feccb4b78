package com.norrenia.modulecommon.cms.model;

import java.io.Serializable;

/**
 * A comment on a CMS content. It travels in a Bundle to the comment page, so it is Serializable.
 */
public class CommendCmsEntry implements Serializable {
    private long id;
    private long content_id;
    private String content_title;
    /**
     * The comment this one answers, 0 for a top-level comment.
     */
    private long parent_id;
    private String text;
    private long user_id;
    private String author_nickname;
    private String author_avatar_url;
    /**
     * Seconds since the epoch.
     */
    private long created_at;
    private long like_count;
    private long sub_comment_count;
    /**
     * 1 when the signed-in user praised it.
     */
    private int attitude_state;

    public long getId() {
        return id;
    }

    public long getContent_id() {
        return content_id;
    }

    public String getContent_title() {
        return content_title;
    }

    public long getParent_id() {
        return parent_id;
    }

    public String getText() {
        return text;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getAuthor_nickname() {
        return author_nickname;
    }

    public String getAuthor_avatar_url() {
        return author_avatar_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getLike_count() {
        return like_count;
    }

    public long getSub_comment_count() {
        return sub_comment_count;
    }

    public int getAttitude_state() {
        return attitude_state;
    }
}
