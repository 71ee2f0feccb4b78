/*
 * Declares the CMS module's service contract. It holds route path constants, methods that return
 * content fragments chosen by a column code, keyword or user id, and methods that open screens
 * from a Context with an id, title, Bundle or URL. It also has one lookup that returns a content
 * entry for a related id.
 */
package com.norrenia.modulecommon.cms;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.navigation.INavigationData;

public interface ICmsService extends BaseService {

    /**
     * Each public path is built by joining the private segments, so PATH_VIEW_CMS is
     * "/cms/view/cms" and PATH_SERVICE_CMS is "/cms/service/cms".
     */
    class RoutePath {

        private final static String PATH_ROOT = "/cms";
        private final static String PATH_VIEW = "/view";
        public static final String PATH_VIEW_CMS = PATH_ROOT + PATH_VIEW + "/cms";

        private final static String PATH_SERVICE = "/service";
        public static final String PATH_SERVICE_CMS = PATH_ROOT + PATH_SERVICE + "/cms";

    }

    /**
     * 首页第一个推荐页
     *
     * @return
     */
    Fragment getCmsFirstRecommendFragment();

    /**
     * 首页菜单
     *
     * @param colCode
     * @return
     */
    Fragment getMenuFragmentByCode(String colCode);

    /**
     * CMS全部列表页面，搜索使用
     *
     * @param keyword
     * @return
     */
    Fragment getSearchListFragment(String keyword);

    /**
     * 栏目列表
     */

    Fragment getColumnFragment(String colCode);

    Fragment getQuXianFragmentByCode(String columnCode);

    /**
     * Opens a column by its numeric id, while the fragment getters above take a string code.
     */
    void routeColumn(Context context, long columnId);

    void routeCmsBrowse(Context context, String title);
    /**栏目内容详情
     *
     * @param context
     * @param contendId
     */
    void routeContentDetails(Context context, long contendId);
    //console测试跳转
    void routeContentDetails(Context context, INavigationData data);
    //我的爆料
    void routeMyRevelationFragment(Context context, String title);

    //我的评论
    Fragment routeMyCmsCommentsFragment();

    //微视听
    Fragment routeWeishitingPage();

    /**收藏
     */
    Fragment routeCollectionListFragment();

    //跳转业务h5开奖结果页面
    void routeLotteryDrawnWeb(Context context,long contendId);

    //进入举报成功资讯详情页面
    void routeReportSuccessWeb(Context context,long relatedId);

    /**
     * The keys the Bundle must carry are not fixed by this interface.
     */
    void routeAudioPlayingAct(Context context, Bundle bundle);

    // 用户发布内容列表
    Fragment getUserContentCmsListFragment(long userId);

    void routeWeb(Context context, String title, String url);

    /**
     * No JSON text is passed in, despite the name; the caller supplies only the context and the
     * related id.
     */
    ContentCmsInfoEntry getEntityFromJson(Context context, long relatedId);
}
