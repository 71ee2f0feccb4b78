package com.norrenia.procamera.entity;

import java.util.List;

/**
 * One page of a content's root comments: the count of all and the comments of the page.
 */
public class CommentsBaseEntry {
    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
