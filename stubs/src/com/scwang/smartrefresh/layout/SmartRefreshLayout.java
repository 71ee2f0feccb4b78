// Stand-in for SmartRefreshLayout 1.x (not served: 2.x has another package and needs android.support).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child, drawn without header or footer. Dragging down while the content is at its top
 * refreshes, dragging up while it is at its bottom loads more; one request at a time, until its finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    /** 1 while dragging down to refresh, -1 while dragging up to load more, else 0. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(0, 0, r - l, b - t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private boolean track(MotionEvent event) {
        View content = getChildAt(0);
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && !refreshing && !loading) {
                    if (dy > touchSlop && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !noMoreData && loadMoreListener != null
                            && !content.canScrollVertically(1)) {
                        pull = -1;
                    }
                }
                if (pull != 0) {
                    content.setTranslationY(pull * Math.max(0, pull * dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == 1) {
                    autoRefresh();
                } else if (pull == -1) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                pull = 0;
                break;
        }
        return pull != 0;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh now, unless refresh is off or a request is running. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || refreshing || loading) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    /**
     * The success flag is ignored in this stub, and only the refreshing state is cleared; in the
     * library it is passed on to the header, which can show that the refresh failed.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * The success flag is ignored in this stub, and only the loading state is cleared; in the
     * library it is passed on to the footer, which can show that loading failed.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    /** Ends the load and allows no more until resetNoMoreData. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }
}
