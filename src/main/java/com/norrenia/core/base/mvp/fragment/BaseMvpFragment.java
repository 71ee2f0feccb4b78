/*
 * Base fragment for the MVP screens. onCreateView inflates the layout from getLayoutId, binds its
 * annotated views, creates the presenter and attaches this fragment as its view before initView.
 * Load failures reported through getDataFailed are shown as a toast.
 */
package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.core.utils.ToastUtils;

/**
 * Inflates getLayoutId, binds its views, attaches the presenter from getPresenter as mPresenter
 * and then calls initView; the presenter is detached with the view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView runs after binding and attachment, so it can use the bound
        // views and mPresenter.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        mPresenter.attachView(this);
        initView();
        return view;
    }

    protected void initView() {
    }

    @Override
    public void getDataFailed(String errorStr) {
        ToastUtils.toastMsgFunction(getContext(), errorStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }
}
