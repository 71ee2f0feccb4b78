/*
 * Registered with ARouter at the given path, this ILiveshopService implementation lets other
 * modules open the live-shop screens and fetch show details. The fragment getters return new
 * instances, the route methods start activities through ContainerActivity or CommonHelper, and
 * getLiveInfoDetails chains a detail request with an optional playback request.
 */
package com.norrenia.liveshop.module.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.core.base.ContainerActivity;
import com.norrenia.liveshop.ui.CommonHelper;
import com.norrenia.liveshop.ui.fragment.MainLiveShopFragment;
import com.norrenia.lzcms.liveroom.ui.fragment.LiveSearchFragment;
import com.norrenia.modulecommon.liveshop.ILiveshopService;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import io.reactivex.Observable;

import java.util.List;

@Route(path = "/liveshop/service/liveshop")
public class LiveShopService implements ILiveshopService {
    @Override
    public void init(Context context) {
        Log.d("LiveShopService", "+++++LiveShopService init+++++");
    }

    @Override
    public void routeToMainLiveShop(Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        // The fragment to host is named by its canonical class name under the "fragment" extra.
        intent.putExtra("fragment", MainLiveShopFragment.class.getCanonicalName());
        context.startActivity(intent);
    }

    @Override
    public Fragment getMainLiveShopFragment(boolean isShowStateBar, String title) {
        return MainLiveShopFragment.newInstance(isShowStateBar, title);
    }

    @Override
    public Fragment getSearchFragment(String keyword) {
        return LiveSearchFragment.newInstance(keyword);
    }

    @Override
    public void routeToLiveShopDetailAct(Context context, long show_id, boolean isPrivcy) {
        // Both room routes go through goLiveShopRoom and differ only in the last boolean, false
        // here and true below.
        CommonHelper.goLiveShopRoom(context, show_id, isPrivcy,false);
    }

    @Override
    public void routeToLiveProtraitActiveDetailAct(Context context, long show_id, boolean isPrivcy) {
        CommonHelper.goLiveShopRoom(context, show_id, isPrivcy,true);
    }

    /**
     * Show ids are sent to the API as strings.
     */
    @Override
    public Observable<LiveInfoDetailBean> getLiveInfoDetails(long show_id) {
        return ApiHelper.getLiveShopApi().getShowDetail(String.valueOf(show_id)).flatMap(bean -> {
                    // For state 3 the playback info is fetched with a blocking execute() on
                    // whichever thread runs this flatMap. A null body or an empty list leaves the
                    // playback info null.
                    if (bean.getState() == 3) {
                        List<LiveInfoDetailBean.PlaybackInfo> playback = ApiHelper.getLiveShopApi().getPlaybackInfo(String.valueOf(show_id)).execute().body();
                        bean.setPlaybackInfo(playback == null || playback.isEmpty() ? null : playback.get(0));
                        return Observable.just(bean);
                    } else {
                        return Observable.just(bean);
                    }
                }
        ).onErrorResumeNext(Observable.just(new LiveInfoDetailBean()));
    }
}
