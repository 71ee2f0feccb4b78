package com.norrenia.core.base.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.base.mvp.presenter.BasePresenter;

/**
 * A refresh screen whose content is one RecyclerView, recyclerContent, set up by
 * initRecyclerContent.
 */
public abstract class BaseRecyclerRefreshFragment<P extends BasePresenter> extends BaseRefreshFragment<P> {
    protected RecyclerView recyclerContent;

    @Override
    protected View getRefreshContent() {
        recyclerContent = new RecyclerView(getContext());
        initRecyclerContent();
        return recyclerContent;
    }

    protected abstract void initRecyclerContent();
}
