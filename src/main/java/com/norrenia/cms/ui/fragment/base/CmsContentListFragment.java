/*
 * Subclasses supply only request. The fragment builds the paging map, appends each page to one
 * contents list shared with a RecommendAdapter, and loads the next page when the adapter asks for
 * more. After a page is appended, a second request through CmsComponentsRepo handles that page's
 * entries and then redraws the list. Answers that arrive after the fragment's view is gone are
 * dropped by checking getView.
 */
package com.norrenia.cms.ui.fragment.base;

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
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.cms.R;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.repo.CmsComponentsRepo;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A list of contents drawn like a column's, page by page ("page", "size") as the list reaches its
 * end, from the request the subclass gives; each page's components fill its rows when they come,
 * and a tap opens the row.
 */
public abstract class CmsContentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page size sent as "size"; page starts at 1 and goes up by one on each load-more request.
     */
    private static final int SIZE = 20;
    private int page = 1;
    /**
     * The adapter is built on this same list, so rows appear when entries are added here and the
     * adapter is notified.
     */
    private final ArrayList<ContentCmsEntry> contents = new ArrayList<>();
    private RecommendAdapter adapter;

    protected abstract Observable<BaseListModel<ContentCmsEntry>> request(Map<String, Object> options);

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
        // A tap passes the tapped entry to NavigationManager, using the tapped view's context.
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> NavigationManager.navigation(v.getContext(), adapter.getItem(position)));
        // The first load starts as soon as the list and adapter are set up.
        load();
    }

    private void load() {
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        options.put("size", SIZE);
        request(options).compose(Transformer.<BaseListModel<ContentCmsEntry>>switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<ContentCmsEntry>>() {
                    @Override
                    protected void onSuccess(BaseListModel<ContentCmsEntry> data) {
                        // A view that is gone means the adapter belongs to a destroyed layout, so
                        // the page is dropped without touching it.
                        if (getView() == null) {
                            return;
                        }
                        List<ContentCmsEntry> list = data.getList();
                        // A null or empty page ends paging: loadMoreEnd tells the adapter that no
                        // more pages follow.
                        if (CollectionUtil.isEmpty(list)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        contents.addAll(list);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                        // Components are requested only for the new page's entries, which are the
                        // same objects now held in contents.
                        fillComponents(list);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        if (getView() != null) {
                            // The adapter is put into its failed load-more state only while the
                            // view still exists.
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void fillComponents(List<ContentCmsEntry> list) {
        // No scheduler switch is composed here, so the callback's thread is whatever
        // CmsComponentsRepo's observable gives.
        CmsComponentsRepo.getComponents(list).subscribe(new CommonObserver<ComponentsBaseBean>() {
            @Override
            protected void onSuccess(ComponentsBaseBean componentsBaseBean) {
                CmsComponentsRepo.setComponentDataToContent(componentsBaseBean, list);
                if (getView() != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before loading, so the first load-more asks for page 2.
        page++;
        load();
    }
}
