/*
 * Gives other modules the CMS screens behind the ICmsService interface, registered with ARouter by
 * the path below. Most methods either return a new fragment for the caller to host, or open a
 * white-top-bar activity that hosts a fragment named by class, passing a title and optional
 * arguments through WhiteTopBarActRouter. Content and column routing goes through
 * NavigationManager, which dispatches on the INavigationData it is given. The class keeps no
 * fields, so its methods can be called in any order.
 */
package com.norrenia.cms.module.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrenia.cms.api.ContentCmsApi;
import com.norrenia.cms.audio.activity.AudioPlayingActivity;
import com.norrenia.cms.audio.fragment.WeishitingBaseFragment;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.fragment.base.ColumnsPagerFragment;
import com.norrenia.cms.ui.fragment.browse.CmsBrowseFragment;
import com.norrenia.cms.ui.fragment.collection.CollectionCmsListFragment;
import com.norrenia.cms.ui.fragment.comment.MyCmsCommentsFragment;
import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;
import com.norrenia.cms.ui.fragment.publishlist.UserContentCmsListFragment;
import com.norrenia.cms.ui.fragment.quxian.QuXianIndexFragment;
import com.norrenia.cms.ui.fragment.revelation.MyRevelationListFragment;
import com.norrenia.cms.ui.fragment.search.SearchCmsListFragment;
import com.norrenia.cms.ui.fragment.vr.ColumnParentFragment;
import com.norrenia.cms.ui.fragment.web.LotteryDrawnWebFragment;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.cms.ui.fragment.web.ReportSuccessFragment;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.navigation.INavigationData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ARouter resolves this service by this path string, so callers looking it up by path depend on it
 * staying the same.
 */
@Route(path = "/cms/service/cms")
public class CmsService implements ICmsService {

    /**
     * Only logs; none of the other methods rely on anything set up here.
     */
    @Override
    public void init(Context context) {
        Log.d("CmsService", "++++CmsService init++++");
    }

    @Override
    public Fragment getCmsFirstRecommendFragment() {
        return ImportNewsFragment.newInstance();
    }

    @Override
    public Fragment getSearchListFragment(String keyword) {
        return SearchCmsListFragment.newInstance(keyword);
    }


    @Override
    public void routeMyRevelationFragment(Context context, String columntitle) {
        WhiteTopBarActRouter.routeAct(context, MyRevelationListFragment.class.getName(), columntitle);
    }

    @Override
    public Fragment routeMyCmsCommentsFragment() {
        return new MyCmsCommentsFragment();

    }

    @Override
    public Fragment routeCollectionListFragment() {
        return new CollectionCmsListFragment();

    }

    @Override
    public Fragment getUserContentCmsListFragment(long userId) {
        return UserContentCmsListFragment.newInstance(userId);
    }

    /**
     * The entry is loaded on an IO thread and the result is handled on the main thread, where
     * NavigationManager starts the next screen. A null entry does nothing, and any error in the
     * lookup sends the user to the message-error route instead. The subscription is not kept,
     * hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    @Override
    public void routeContentDetails(Context context, long id) {
        Observable.just(id)
                .subscribeOn(Schedulers.io())
                .map(aLong -> new ContentCmsApi(context).getEnteyFromJson(aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contentCmsInfoEntry -> {
                    if (contentCmsInfoEntry != null) {
                        NavigationManager.navigation(context, contentCmsInfoEntry);
                    }
                }, throwable -> RouteCenter.messageCenterRouter().routeMessageError(context));
    }

    /**
     * A null data object is ignored without any message.
     */
    @Override
    public void routeContentDetails(Context context, INavigationData data) {
        if (data != null) {
            NavigationManager.navigation(context, data);
        }
    }

    /**
     * Builds an entry holding only the type "column" and a column_id field, so a bare id goes down
     * the same NavigationManager path as a column item from a list.
     */
    @Override
    public void routeColumn(Context context, long columnId) {
        ContentCmsEntry data = new ContentCmsEntry();
        data.setType("column");
        data.getFieldsMap().put("column_id", columnId);
        NavigationManager.navigation(context, data);

    }

    @Override
    public void routeLotteryDrawnWeb(Context context, long id) {


        Bundle bundle = new Bundle();
        // The hosted fragment gets the id only through this bundle key, so the key here and the
        // key the fragment reads must stay the same.
        bundle.putLong("LotteryDrawnWebFragment_id", id);
        WhiteTopBarActRouter.routeAct(context, LotteryDrawnWebFragment.class.getName(), "中奖详情", "", bundle);
    }

    @Override
    public void routeReportSuccessWeb(Context context, long id) {
        WhiteTopBarActRouter.routeAct(context, ReportSuccessFragment.class.getName(), "举报反馈信息", "", id);
    }

    /**
     * Runs the lookup on the calling thread, unlike routeContentDetails(Context, long), which
     * moves the same call onto an IO thread.
     */
    @Override
    public ContentCmsInfoEntry getEntityFromJson(Context context, long id) {
        ContentCmsApi api = new ContentCmsApi(context);
        return api.getEnteyFromJson(id);
    }

    @Override
    public Fragment getMenuFragmentByCode(String machine) {
        // Looks the column up by its machine code in the shared ColumnBasicListManager list. If no
        // column matches, the caller still gets a blank Fragment rather than null.
        ColumnCmsEntry columnCmsEntry = ColumnBasicListManager.getInstance().findColumnByMachine(machine);
        if (columnCmsEntry != null) {
            return ColumnsPagerFragment.newInstance(columnCmsEntry.getId(), ColumnsPagerFragment.ShowType.show_bottom);
        }
        return new Fragment();
    }

    @Override
    public Fragment getQuXianFragmentByCode(String columnCode) {
        return QuXianIndexFragment.newInstance(columnCode);
    }

    @Override
    public void routeCmsBrowse(Context context, String title) {
        WhiteTopBarActRouter.routeAct(context, CmsBrowseFragment.class.getName(), title, "编辑");

    }

    @Override
    public void routeWeb(Context context, String title, String url) {
        Bundle args = new Bundle();
        // NavigationLink passes the page URL to the same fragment under the same key.
        args.putString("BaseAndroidWebFragment_web_url", url);
        WhiteTopBarActRouter.routeAct(context, NewsWebVoteFragment.class.getName(), title, "", args);
    }

    @Override
    public Fragment routeWeishitingPage() {
        return new WeishitingBaseFragment();
    }

    /**
     * The caller's bundle becomes the intent extras as it is, so the player activity sees whatever
     * keys the caller put in it.
     */
    @Override
    public void routeAudioPlayingAct(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, AudioPlayingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getColumnFragment(String column) {
        return ColumnParentFragment.newInstance(column);
    }

}
