/*
 * Shows the content list of one CMS column, whose id comes from the columnId argument, with paging
 * driven by the adapter's load-more. onCreate reads the id, and onViewCreated finds the views
 * before initView looks up the column to set the title and build the adapter. initData then
 * requests the current page through a HeadlineListManager that is made once and reused. Each
 * load-more raises page and calls initData again, which restarts the requester and sets a new
 * callback; results are appended to emengyData and failures step page back.
 */
package com.norrenia.cms.ui.fragment.emergency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.cms.business.details.NewsDetailHelper;
import com.norrenia.cms.business.list.HeadlineListManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急列表fragment
 */
public class EmergencyListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * 栏目ID，由参数 columnId 传入
     */

    private long columnId;

    private RecyclerView recycler_emergency_list;
    private TextView tv_emergency_title;
    private HeadlineListManager emengyDataRequester;
    /**
     * Rows shown by the adapter; only ever appended to, never cleared.
     */
    private ArrayList<ContentCmsEntry> emengyData = new ArrayList<>();
    private BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> adapter;
    /**
     * Column found for columnId; stays null when the id is 0 or not found, which makes initData
     * return at once.
     */
    private ColumnCmsEntry emengyMsg;
    /**
     * Page requested by initData, starting at 1 and raised by onLoadMoreRequested.
     */
    private int page = 1;
    private NewsDetailHelper datailHelper;


    public EmergencyListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without a columnId argument columnId stays 0, so no column is looked up and neither
            // title nor data is loaded.
            columnId = getArguments().getLong("columnId", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent layout params are applied.
        return inflater.inflate(R.layout.fragment_emergency_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back control finishes the whole host activity.
        view.findViewById(R.id.iv_emergency_back).setOnClickListener(v -> getActivity().finish());

        tv_emergency_title = view.findViewById(R.id.tv_emergency_title);
        recycler_emergency_list = view.findViewById(R.id.recycler_emergency_list);
        datailHelper = new NewsDetailHelper(getActivity());
        // initView must run before initData, since it sets emengyMsg, which initData depends on.
        initView();
        initData();
    }

    private void initView() {
        recycler_emergency_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ContentCmsEntry, BaseViewHolder>(R.layout.item_emengy, emengyData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ContentCmsEntry contentCmsEntry) {

                // Only the first thumbnail is loaded, and only when the list has at least one URL.
                List<String> thumbnail_urls = contentCmsEntry.getThumbnail_urls();
                if (thumbnail_urls != null && thumbnail_urls.size() > 0){
                    String img = thumbnail_urls.get(0);
                    ImageView iv_emergency_img = baseViewHolder.getView(R.id.iv_emergency_img);
                    ImageManager.getImageLoader().loadImage(iv_emergency_img, img);
                }
                baseViewHolder.setText(R.id.tv_emergency_title, contentCmsEntry.getTitle());

                // Visibility of the location view depends on whether source is empty, and its text
                // is set only when source is non-empty.
                String source = contentCmsEntry.getSource();
                if (!TextUtils.isEmpty(source)){
                    baseViewHolder.setGone(R.id.tv_emergency_location, true);
                    baseViewHolder.setText(R.id.tv_emergency_location, source);
                }else {
                    baseViewHolder.setGone(R.id.tv_emergency_location, false);
                }
                // Appending an empty string turns the count into text, so setText receives a
                // String.
                baseViewHolder.setText(R.id.tv_emergency_comment, contentCmsEntry.getComment_count() + "");
                // Only the hour and minute of publish_time are shown, e.g. 09:05.
                baseViewHolder.setText(R.id.tv_emergency_time, UtilHelp.getTimeString("HH:mm", contentCmsEntry.getPublish_time()));
            }
        };
        recycler_emergency_list.setAdapter(adapter);
        // Registers this fragment so onLoadMoreRequested fires when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, recycler_emergency_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the tapped entry from the adapter's data and opens it through
                // NewsDetailHelper.
                ContentCmsEntry contentCmsEntry = adapter.getData().get(position);
                datailHelper.goDetail(contentCmsEntry);
            }
        });

        // The column, and with it the title, is looked up by id in ColumnBasicListManager.
        if (columnId != 0){
            emengyMsg = ColumnBasicListManager.getInstance().findEntryById(columnId);
        }
        if (emengyMsg != null){
            tv_emergency_title.setText(emengyMsg.getName());
        }
    }

    private void initData() {
        if (emengyMsg == null) return;
        // The requester is built once from the column id, passed both as text and as a number, and
        // reused for every page.
        if (emengyDataRequester == null) {
            emengyDataRequester = new HeadlineListManager(getActivity(), emengyMsg.getId() + "", emengyMsg.getId(), "");
        }
        // Starts the request for the current page; the callback is set afterwards, and each call
        // replaces the previous one.
        emengyDataRequester.start(false, false, page);
        emengyDataRequester.setCallback(new DataRequest.DataCallback<ArrayList<ContentCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<ContentCmsEntry> datas) {
                // Results that arrive after the fragment loses its context or activity, or while
                // the activity is finishing, are dropped.
                if (getContext() == null || getActivity() == null || getActivity().isFinishing())
                    return;
                // A non-empty result is appended and load-more is reopened for the next page.
                if (datas != null && !datas.isEmpty()) {
                    emengyData.addAll(datas);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    // An empty or null result ends load-more, marking that no more pages remain.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(ApiException e) {
                e.printStackTrace();
                // The next load-more asks for the failed page again.
                if (page > 1) page--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before loading; e.g. the first load-more asks for page 2, and if it fails
        // onFail sets page back to 1.
        page++;
        initData();
    }
}
