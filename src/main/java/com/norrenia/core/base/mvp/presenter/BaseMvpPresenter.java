package com.norrenia.core.base.mvp.presenter;

import com.norrenia.core.base.view.BaseView;

/**
 * Holds the attached view in mView, from attachView until detachView.
 */
public class BaseMvpPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
