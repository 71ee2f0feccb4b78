/*
 * Connects a SmartRefreshLayout to an OnRequestListener. Pull-to-refresh resets the page counter
 * to 1 and requests that page. Load-more increments the counter and requests the next page, always
 * with 20 items per page. finishRequest reads the same counter to close whichever gesture is open,
 * so the counter is the only state the two paths share.
 */
package com.norrenia.core.base.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Refresh asks for page 1, load-more for the page after the last one asked for.
 */
public class SmartRefreshLoader implements IRefreshLoader {
    private static final int PAGE_SIZE = 20;
    private final SmartRefreshLayout refreshLayout;
    private int page = 1;

    public SmartRefreshLoader(SmartRefreshLayout refreshLayout, OnRequestListener listener) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            listener.onRequestLoad(page, PAGE_SIZE);
        });
        // The counter is incremented before it is read, so after a refresh the first load-more
        // asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> listener.onRequestLoad(++page, PAGE_SIZE));
    }

    @Override
    public void setRefreshMode(MODE mode) {
        refreshLayout.setEnableRefresh(mode == MODE.REFRESH || mode == MODE.BOTH);
        refreshLayout.setEnableLoadMore(mode == MODE.LOAD_MORE || mode == MODE.BOTH);
    }

    @Override
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void finishRequest(boolean succeed) {
        // A counter of 1 means the last request was a refresh, so its header is closed. Any higher
        // page closes the load-more footer instead.
        if (page == 1) {
            refreshLayout.finishRefresh(succeed);
        } else {
            refreshLayout.finishLoadMore(succeed);
        }
    }

    @Override
    public void finishRefresh(boolean succeed) {
        refreshLayout.finishRefresh(succeed);
    }
}
