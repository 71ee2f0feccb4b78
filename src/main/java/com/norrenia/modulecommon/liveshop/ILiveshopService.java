/*
 * Live shopping service contract. It declares route paths, fragments for the main live screen and
 * for search, navigation to the main screen and to detail screens by show id, and an RxJava
 * Observable that delivers one show's details.
 */
package com.norrenia.modulecommon.liveshop;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import io.reactivex.Observable;

import java.io.IOException;

/**
 * 直播服务
 *
 */

public interface ILiveshopService extends BaseService {

    /**
     * PATH_VIEW_LIVESHOP resolves to "/liveshop/view/liveshop" and PATH_SERVICE_LIVESHOP to
     * "/liveshop/service/liveshop".
     */
    class RoutePath {
        private final static String PATH_ROOT = "/liveshop";
        private final static String PATH_VIEW = "/view";
        public static final String PATH_VIEW_LIVESHOP = PATH_ROOT + PATH_VIEW + "/liveshop";

        private final static String PATH_SERVICE = "/service";
        public static final String PATH_SERVICE_LIVESHOP = PATH_ROOT + PATH_SERVICE + "/liveshop";
    }

    //获取直播主界面
    Fragment getMainLiveShopFragment(boolean isShowStateBar, String title);

    //搜索直播: 无关键词时为推荐直播
    Fragment getSearchFragment(String keyword);

    //跳转到直播购物主界面
    void routeToMainLiveShop(Context context);

    void routeToLiveShopDetailAct(Context context, long showId, boolean isPrivacy);

    void routeToLiveProtraitActiveDetailAct(Context context, long showId, boolean isPrivacy);

    /**
     * Because it declares IOException and also returns an Observable, callers must handle a
     * failure thrown before subscribing as well as errors sent through the stream.
     */
    Observable<LiveInfoDetailBean> getLiveInfoDetails(long showId) throws IOException;
}
