/*
 * Lists the accounts returned by getFans by nickname. onCreateView builds a plain ListView with an
 * empty adapter. onViewCreated requests one page, and on success fills both the fans list and the
 * adapter. The two are kept in the same order, so a row's position picks the matching account,
 * whose id goes to the user-centre router's person home page.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.api.UserCenterApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users who follow the signed-in user; a row opens that user's home page.
 */
public class MyFansFragment extends BaseFragment {
    /**
     * Parallel to the adapter's rows: index i here is the account shown in row i, which the click
     * listener relies on.
     */
    private final List<Account.UserBean> fans = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                RouteCenter.userCenterRouter().routePersonHomeFragment(mActivity, fans.get(position).getId()));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with a size of 20 is requested; no later pages are loaded.
        params.put("page", 1);
        params.put("size", 20);
        UserCenterApi.api().getFans(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<Account.UserBean>>() {
                    @Override
                    protected void onSuccess(List<Account.UserBean> data) {
                        // The fans field outlives a recreated view. Without clearing, a second
                        // onViewCreated would append the same accounts again, and positions would
                        // no longer match the new adapter's rows.
                        fans.clear();
                        fans.addAll(data);
                        adapter.clear();
                        for (Account.UserBean fan : data) {
                            adapter.add(fan.getNickname());
                        }
                    }
                });
    }
}
