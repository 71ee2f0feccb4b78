package com.norrenia.core.base.mvp.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.core.utils.ToastUtils;

/**
 * Sets the content (getLayoutId, unless useDataBinding has set it), attaches the presenter from
 * getPresenter as presenter and then calls initView; the presenter is detached when the screen is
 * destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    /**
     * True when the subclass has set the content itself (through a data binding).
     */
    public boolean useDataBinding() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!useDataBinding()) {
            setContentView(getLayoutId());
        }
        presenter = getPresenter();
        presenter.attachView(this);
        initView();
    }

    protected void initView() {
    }

    @Override
    public void getDataFailed(String errorStr) {
        ToastUtils.toastMsgFunction(this, errorStr);
    }
}
