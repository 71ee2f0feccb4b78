/*
 * Contract through which a presenter is given the view it reports to.
 */
package com.norrenia.core.base.mvp.presenter;

import com.norrenia.core.base.view.BaseView;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);
}
