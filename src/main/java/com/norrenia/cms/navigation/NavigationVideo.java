/*
 * Opens the detail screen for a video item. The build flavour picks the activity, and the item id
 * is what that screen receives.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.content.Intent;

import com.norrenia.cms.ui.activity.details.CmsVideoActivity;
import com.norrenia.cms.ui.activity.details.detail.CmsDetailActivity;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;

public class NavigationVideo implements INavigation {

    @Override
    public void navigation(Context context, INavigationData data) {

        // Same five builds as NavigationArticle, but CmsDetailActivity gets true here instead of
        // false. Every other build opens CmsVideoActivity with the id under "index".
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.LIANGSHAN ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.JIAJIANG ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.SHIMIAN ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.CHAYU) {
            CmsDetailActivity.startAct(context, true, data.getId());
        } else {
            Intent intent = new Intent(context, CmsVideoActivity.class);
            intent.putExtra("index", data.getId());
            startAct(context, intent);
        }
    }
}
