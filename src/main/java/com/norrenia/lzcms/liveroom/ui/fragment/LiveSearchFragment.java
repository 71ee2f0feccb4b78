/*
 * Builds a plain ListView with a LiveSearchRoomAdapter and fills it from a single request started
 * in onCreateView. With a null or empty keyword it requests the recommended list; otherwise it
 * requests the search list with the keyword. Only the first 20 shows are requested, with no
 * paging. The request's Disposable is kept so onDestroyView can stop it before it reaches an
 * adapter whose list is gone. A row click routes through RouteCenter's live shop service with the
 * show's id and its password flag.
 */
package com.norrenia.lzcms.liveroom.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ds.http.interceptor.Transformer;
import com.norrenia.lzcms.liveroom.module.LiveRoomModule;
import com.norrenia.lzcms.liveroom.ui.adapter.LiveSearchRoomAdapter;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveroom.model.LiveInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The live shows of a search: the recommended ones without a keyword, else those the keyword
 * finds. A row opens the show's room.
 */
public class LiveSearchFragment extends Fragment {
    private static final String KEY_KEYWORD = "keyword";
    private Disposable loading;

    /**
     * The keyword travels in the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static LiveSearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        LiveSearchFragment fragment = new LiveSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        LiveSearchRoomAdapter adapter = new LiveSearchRoomAdapter(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            LiveInfo show = adapter.getItem(position);
            RouteCenter.liveShopRouter().routeToLiveShopDetailAct(getContext(), show.getId(), show.isPassword());
        });
        // This relies on creation through newInstance, which is what sets the arguments read here.
        String keyword = getArguments().getString(KEY_KEYWORD);
        Map<String, Object> query = new HashMap<>();
        query.put("page", 1);
        query.put("size", 20);
        // The keyword is added only when present, the same test that picks the recommended or
        // search call below.
        if (!TextUtils.isEmpty(keyword)) {
            query.put("keyword", keyword);
        }
        // The query map is the same for both calls except for the keyword.
        loading = (TextUtils.isEmpty(keyword) ? LiveRoomModule.getLiveApi().getLiveServiceRecommendListData(query)
                : LiveRoomModule.getLiveApi().getLiveServiceListData(query))
                .compose(Transformer.switchSchedulers())
                .subscribe(found -> adapter.update(found.getData(), false), Throwable::printStackTrace);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the request if it is still running, so a late answer is not handed to the adapter.
        loading.dispose();
    }
}
