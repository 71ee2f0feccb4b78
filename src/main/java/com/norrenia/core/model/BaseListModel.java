package com.norrenia.core.model;

import java.util.List;

/**
 * A page of a list as the server answers it: {"total", "data"}.
 */
public class BaseListModel<T> {
    private long total;
    private List<T> data;

    /**
     * The count of all pages' items.
     */
    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return data;
    }
}
