package com.norrenia.core.model;

import java.util.List;

/**
 * A page of a list as the server answers it: {"total", "data"}.
 */
public class BaseListModel<T> {
    private List<T> data;

    public List<T> getList() {
        return data;
    }
}
