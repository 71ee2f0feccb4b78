package com.norrenia.modulecommon.search.model;

/**
 * A search hit: the id of the content it found.
 */
public class SearchItemInfo {
    private long id;

    public long getId() {
        return id;
    }
}
