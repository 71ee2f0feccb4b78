package com.norrenia.core.base.mvp.presenter;

import com.norrenia.core.base.view.BaseView;

/**
 * Holds the attached view in mView; answers that arrive after the view is gone still reach it.
 */
public class BaseMvpPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }
}
