package com.norrenia.core.base.view;

/**
 * A screen a presenter reports to.
 */
public interface BaseView {

    void getDataFailed(String errorStr);
}
