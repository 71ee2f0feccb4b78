/*
 * Base for fragments whose content sits inside a pull-to-refresh layout. The fixed layout supplies
 * the refresh container, content frame, empty view and top and bottom slots. initView wraps the
 * container in a SmartRefreshLoader, adds the subclass's content view, sets its refresh mode and
 * lets subclasses fill the slots. onViewCreated then starts an automatic refresh unless
 * canAutoRefresh says no. Failures and subclass completion calls end the loading state through the
 * same loader, so initView must run before any of them.
 */
package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norrenia.core.R;
import com.norrenia.core.R2;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.refresh.IRefreshLoader;
import com.norrenia.core.base.refresh.OnRequestListener;
import com.norrenia.core.base.refresh.SmartRefreshLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseMvpFragment<P>
        implements OnRequestListener {

    protected IRefreshLoader refreshLoader;
    /**
     * ButterKnife binds these fields by R2 ids, which library modules need because annotation
     * values must be constants.
     */
    @BindView(R2.id.refresh_container)
    protected SmartRefreshLayout refreshContainer;
    @BindView(R2.id.frame_content)
    protected FrameLayout frameContent;
    @BindView(R2.id.empty_ll)
    protected LinearLayout emptyLayout;
    @BindView(R2.id.fl_top_container)
    FrameLayout topContainer;
    @BindView(R2.id.fl_bottom_container)
    FrameLayout bottomContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_refresh;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshLoader is dereferenced here, so initView must already have run during view setup.
        if (canAutoRefresh()) {
            refreshLoader.autoRefresh();
        }
    }

    /**
     * 是否自动刷新
     *
     * @return true:自动刷新
     */
    protected boolean canAutoRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        //绑定加载器
        refreshLoader = new SmartRefreshLoader(refreshContainer, this);
        // getRefreshContent must return a view with no parent, or addView throws
        // IllegalStateException.
        frameContent.addView(getRefreshContent());
        //设置刷新模式
        refreshLoader.setRefreshMode(getMode());
        //添加自定义头部
        addTopLayout(topContainer);
        //添加自定义底部
        addBottomLayout(bottomContainer);
    }

    /**
     * 刷新模式
     *
     * @see IRefreshLoader.MODE
     */
    protected abstract IRefreshLoader.MODE getMode();

    /**
     * 刷新区域的布局
     */
    protected abstract View getRefreshContent();

    /**
     * 添加自定义头部布局
     */
    protected void addTopLayout(FrameLayout topContainer) {

    }

    /**
     * 添加自定义底部布局
     */
    protected void addBottomLayout(FrameLayout bottomContainer) {

    }

    @Override
    public void getDataFailed(String errorStr) {
        super.getDataFailed(errorStr);
        // The null check lets a failure arriving before initView pass without a crash.
        if (null != refreshLoader) {
            refreshLoader.finishRequest(false);
        }
    }

    /**
     * onLoadComplete and onRefreshComplete have no null check, so call them only after initView.
     */
    protected void onLoadComplete(boolean refreshSucceed) {
        refreshLoader.finishRequest(refreshSucceed);
    }

    protected void onRefreshComplete(boolean refreshSucceed) {
        refreshLoader.finishRefresh(refreshSucceed);
    }
}
