package com.norrenia.modulecommon.cms.model;

import java.io.Serializable;

/**
 * A comment on a content: its text, when it was made (seconds since the epoch) and the content it
 * is on.
 */
public class CommendCmsEntry implements Serializable {
    private long id;
    private long content_id;
    private String content_title;
    private String text;
    private long created_at;

    public long getId() {
        return id;
    }

    public long getContent_id() {
        return content_id;
    }

    public String getContent_title() {
        return content_title;
    }

    public String getText() {
        return text;
    }

    public long getCreated_at() {
        return created_at;
    }
}
