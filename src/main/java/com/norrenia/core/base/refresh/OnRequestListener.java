package com.norrenia.core.base.refresh;

public interface OnRequestListener {

    /**
     * page starts at 1; size is the page size.
     */
    void onRequestLoad(int page, int size);
}
