/*
 * Searches CMS contents by keyword and pages the results into a RecyclerView. A child fragment
 * from the live-shop router shows the matching live shows in search_shows. search resets the list
 * and the page, swaps the shows fragment for the keyword, and calls load. load asks
 * CmsSearchManager for one page of SIZE items and appends it, and onLoadMoreRequested raises the
 * page and calls load again. The empty view is shown only when the whole list has no results.
 */
package com.norrenia.cms.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.cms.R;
import com.norrenia.cms.business.search.CmsSearchManager;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * CMS全部列表页面: the contents a keyword finds, page by page as the list reaches its end, and the
 * live shows it finds above them. The argument "keyword" (may be empty) is searched at once; the
 * search box searches again.
 */
public class SearchCmsListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public static final String KEY_KEYWORD = "keyword";
    /**
     * Number of items asked for per page.
     */
    private static final int SIZE = 20;

    private CmsSearchManager searchManager;
    private final ArrayList<ContentCmsEntry> contents = new ArrayList<>();
    private RecommendAdapter adapter;
    private RecyclerView recycler;
    private EditText editKeyword;
    private View emptyView;
    /**
     * Keyword of the current search; it stays null until the first non-empty search, and load-more
     * does nothing before that.
     */
    private String keyword;
    /**
     * Page of the next load; each new search sets it back to 1.
     */
    private int page = 1;

    public static SearchCmsListFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        SearchCmsListFragment fragment = new SearchCmsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_cms_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchManager = new CmsSearchManager(getContext());
        editKeyword = view.findViewById(R.id.search_edit);
        emptyView = view.findViewById(R.id.search_empty);
        recycler = view.findViewById(R.id.search_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendAdapter(contents);
        recycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycler);
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> NavigationManager.navigation(v.getContext(), adapter.getItem(position)));
        // The box text is trimmed, so a blank entry is ignored by search.
        view.findViewById(R.id.search_button).setOnClickListener(v -> search(editKeyword.getText().toString().trim()));
        String argument = getArguments() == null ? null : getArguments().getString(KEY_KEYWORD);
        if (!TextUtils.isEmpty(argument)) {
            editKeyword.setText(argument);
            search(argument);
        } else {
            // With no starting keyword, the shows area gets the router's fragment for an empty
            // keyword, and no content search runs.
            showShows("");
        }
    }

    /** The live shows beside the contents: recommended ones without a keyword. */
    private void showShows(String keyword) {
        // Each call replaces the previous shows fragment, so only the latest keyword's shows stay.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_shows, RouteCenter.liveShopRouter().getSearchFragment(keyword)).commit();
    }

    private void search(String keyword) {
        // An empty keyword leaves the current results and keyword as they are.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        showShows(keyword);
        page = 1;
        contents.clear();
        // The listener is registered again for each new search, after the previous search may have
        // ended paging with loadMoreEnd.
        adapter.setOnLoadMoreListener(this, recycler);
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        searchManager.searchContentData(keyword, page, SIZE, new DataRequest.DataCallback<List<ContentCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, List<ContentCmsEntry> data) {
                if (getView() == null) {
                    return;
                }
                // A page with items is appended and paging goes on; a page with none ends paging.
                if (CollectionUtil.isValid(data)) {
                    contents.addAll(data);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                // This checks the whole list, so an empty later page keeps earlier results: 20
                // hits followed by an empty page 2 still hides the empty view.
                emptyView.setVisibility(contents.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(ApiException e) {
                if (getView() == null) {
                    return;
                }
                // Shows the error message and marks the footer as failed.
                ToastUtils.toastMsgFunction(getContext(), e.getMessage());
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Reaching the end does nothing before a keyword has been searched.
        if (keyword != null) {
            page++;
            load();
        }
    }
}
