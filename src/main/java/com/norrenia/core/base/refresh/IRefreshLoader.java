package com.norrenia.core.base.refresh;

/**
 * Turns pull-to-refresh and load-more into page requests for an OnRequestListener.
 */
public interface IRefreshLoader {

    enum MODE {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    void setRefreshMode(MODE mode);

    void autoRefresh();

    /**
     * Ends the refresh or load-more that is running.
     */
    void finishRequest(boolean succeed);

    void finishRefresh(boolean succeed);
}
