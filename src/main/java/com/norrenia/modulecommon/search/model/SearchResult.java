package com.norrenia.modulecommon.search.model;

import java.util.List;

/**
 * One page of a content search: how many hits there are in all, and this page's hits.
 */
public class SearchResult {
    private long total;
    private List<SearchItemInfo> data;

    public long getTotal() {
        return total;
    }

    public List<SearchItemInfo> getData() {
        return data;
    }
}
