package com.norrenia.modulecommon.cms.model;

import java.util.List;

/**
 * One page of the signed-in user's comments, as CommentsApi reads it.
 */
public class MyCommentsBaseBean {
    private long total;
    private List<CommendCmsEntry> data;

    public long getTotal() {
        return total;
    }

    public List<CommendCmsEntry> getData() {
        return data;
    }
}
