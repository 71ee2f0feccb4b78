/*
 * Shows a paged list of comments fetched through MyCmsCommentsPresenter, and lets the user open
 * the commented content or delete a comment. initData wires pull-to-refresh and load-more to one
 * shared page counter, builds the adapter from list and loads the first page, while getData turns
 * page and size into a request map. The presenter answers through getMyComments, deleteMyComments
 * or onError, and each reads page to decide whether rows are replaced or appended and which
 * refresh indicator to end. deletePosition carries the tapped row from the confirm dialog to
 * deleteMyComments.
 */
package com.norrenia.cms.ui.fragment.comment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.cms.R;
import com.norrenia.cms.R2;
import com.norrenia.cms.contract.MyCmsCommentsContract;
import com.norrenia.cms.presenter.MyCmsCommentsPresenter;
import com.norrenia.cms.ui.fragment.party_building.GoCmsUtils;
import com.norrenia.core.CoreApp;
import com.norrenia.core.base.adapter.MyCommentsAdapter;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.ConfirmDialog;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.MyCommentsBaseBean;
import com.ds.http.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 我的评论
 */
public class MyCmsCommentsFragment extends BaseMvpFragment<MyCmsCommentsPresenter> implements MyCmsCommentsContract.View {

    @BindView(R2.id.my_comments_recycler)
    RecyclerView myCommentsRecycler;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private MyCommentsAdapter commentsAdapter;
    /**
     * Rows asked for per request, sent unchanged with every page.
     */
    private int size = 10;
    /**
     * Page number starting at 1, shared by both listeners, getData and the callbacks; 1 means the
     * list is being replaced, and any higher value means rows are appended.
     */
    private int page = 1;
    private List<CommendCmsEntry> list = new ArrayList<>();
    /**
     * Index of the row whose delete was last confirmed; deleteMyComments removes this index, so it
     * must still point at that row when the result arrives.
     */
    private int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_comments;
    }

    @Override
    protected MyCmsCommentsPresenter getPresenter() {
        return new MyCmsCommentsPresenter();
    }

    /**
     * initData runs once the fragment's view exists, since it uses both bound views.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    public void initData() {
        // Refresh restarts at page 1, which makes getMyComments clear list before adding the
        // result.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more advances page before the request, and onError steps it back if that page
        // fails; e.g. after page 1, two load-mores request pages 2 and 3.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page ++;
                getData();
            }
        });
        myCommentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built from list, and every later change to list is followed by
        // notifyDataSetChanged.
        commentsAdapter = new MyCommentsAdapter(R.layout.item_my_comments, list);
        myCommentsRecycler.setAdapter(commentsAdapter);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the content the tapped comment belongs to, found by its content_id.
                GoCmsUtils.goCotentInfo(list.get(position).getContent_id(), getContext());
            }
        });

        commentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete control reacts; other child clicks are ignored.
                if (view.getId() == R.id.my_comments_delete) {
                    ConfirmDialog confirmDialog = new ConfirmDialog("确定删除此内容吗?");
                    // The position is saved and the delete request sent only after the user
                    // confirms, so cancelling leaves list unchanged.
                    confirmDialog.setOnDeleteSureClick(() -> {
                        deletePosition = position;
                        mPresenter.deleteMyComments(list.get(position).getId());
                    });
                    // Shown on the fragment manager of CoreApp's top activity, with an empty tag.
                    confirmDialog.show(CoreApp.getInstance().getTopActivity().getSupportFragmentManager(), "");
                }
            }
        });
        getData();
    }

    public void getData() {
        // Request parameters are the current page and size, e.g. page=2, size=10 after one
        // load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        mPresenter.getMyComments(map);
    }

    @Override
    public void getMyComments(MyCommentsBaseBean commentsBaseBean) {
        // A null result is handled the same as an empty page.
        if (commentsBaseBean == null || commentsBaseBean.getData().isEmpty()) {
            // An empty first page clears list, so old rows do not remain after a refresh.
            if (page == 1) {
                smartRefreshLayout.finishRefresh();
                list.clear();
                commentsAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends load-more and marks it as having no more data; page
                // keeps its advanced value.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else{
            if (page == 1) {
                list.clear();
                list.addAll(commentsBaseBean.getData());
                commentsAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
                // resetNoMoreData lets load-more work again after an earlier page ran out.
                smartRefreshLayout.resetNoMoreData();
            } else {
                list.addAll(commentsBaseBean.getData());
                commentsAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void deleteMyComments(String result) {
        ToastUtils.toastMsgFunction(getContext(), "删除成功");
        // Removes by the saved index, then redraws the whole list.
        list.remove(deletePosition);
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiException e) {
        // Ends whichever indicator the current page started. A failed later page is asked for
        // again by the next load-more.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }
}
