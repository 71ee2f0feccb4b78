package com.norrenia.liveshop.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list as the server answers it: {"total", "data"}.
 */
public class PageListBean<T> {
    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
