/*
 * Shows a column's contents in a RecyclerView with load-more paging. HeadlineListManager fetches
 * each page and reports every result to one callback. That callback appends the rows to the
 * contents list that RecommendAdapter displays, and an empty page ends paging. After each page
 * appears, CmsComponentsRepo fetches component data for that page only and writes it onto the same
 * entries, and the list is redrawn. The page field starts at 1, and onLoadMoreRequested raises it
 * before asking for the next page.
 */
package com.norrenia.cms.ui.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ds.http.observer.CommonObserver;
import com.norrenia.cms.R;
import com.norrenia.cms.business.list.HeadlineListManager;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.repo.CmsComponentsRepo;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.ArrayList;

/**
 * A column's contents (argument "columnId"), page by page as the list reaches its end. Each page's
 * components are asked for after it shows, and fill its rows when they come; a tap opens the row.
 */
public class RecommendFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public static final String KEY_COLUMN_ID = "columnId";

    private long columnId;
    /**
     * The page last requested: 1 for the first load, then one more for each load-more.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so adding to it and notifying the adapter updates
     * the rows.
     */
    private final ArrayList<ContentCmsEntry> contents = new ArrayList<>();
    private RecommendAdapter adapter;
    private HeadlineListManager listManager;

    public static RecommendFragment newInstance(long columnId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_COLUMN_ID, columnId);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnId = getArguments().getLong(KEY_COLUMN_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler = view.findViewById(R.id.recycler_recommend);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendAdapter(contents);
        recycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycler);
        // A tap hands the tapped entry to NavigationManager, which opens it.
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> NavigationManager.navigation(v.getContext(), adapter.getItem(position)));

        listManager = new HeadlineListManager(getContext(), String.valueOf(columnId), columnId, "");
        listManager.setCallback(new DataRequest.DataCallback<ArrayList<ContentCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<ContentCmsEntry> data) {
                // A reply that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                // A null or empty page means there is nothing more, so the footer shows the end
                // state.
                if (data == null || data.isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                contents.addAll(data);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                // data holds the same objects just added to contents, so the components written
                // onto them appear in the list.
                fillComponents(data);
            }

            @Override
            public void onFail(ApiException e) {
                adapter.loadMoreFail();
            }
        });
        // The first load passes false as the first flag; onLoadMoreRequested passes true.
        listManager.start(false, true, page);
    }

    private void fillComponents(ArrayList<ContentCmsEntry> data) {
        CmsComponentsRepo.getComponents(data).subscribe(new CommonObserver<ComponentsBaseBean>() {
            @Override
            protected void onSuccess(ComponentsBaseBean componentsBaseBean) {
                // Writes the components onto the page's entries in place.
                CmsComponentsRepo.setComponentDataToContent(componentsBaseBean, data);
                // The entries are updated even when the view is gone, but they are redrawn only
                // while it exists.
                if (getView() != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 has loaded, the first time the list reaches its end it asks
        // for page 2.
        page++;
        listManager.start(true, true, page);
    }
}
