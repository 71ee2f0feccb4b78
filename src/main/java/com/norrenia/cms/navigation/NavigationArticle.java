/*
 * Opens the detail screen for an article item. The build flavour chosen in AppBuildManager decides
 * which activity is used, and the item id is what the detail screen receives.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.content.Intent;

import com.norrenia.cms.ui.activity.details.CmsImageTextActivity2;
import com.norrenia.cms.ui.activity.details.detail.CmsDetailActivity;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;

public class NavigationArticle implements INavigation {

    @Override
    public void navigation(Context context, INavigationData data) {

        // These five builds use CmsDetailActivity with false as the flag; NavigationVideo makes
        // the same check but passes true. Every other build opens CmsImageTextActivity2 with the
        // id under "index".
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.LIANGSHAN ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.SHIMIAN ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.JIAJIANG ||
                AppBuildManager.getInstance().getBuildApk() == BuildApk.CHAYU) {
            CmsDetailActivity.startAct(context, false, data.getId());
        } else {
            Intent intent = new Intent(context, CmsImageTextActivity2.class);
            intent.putExtra("index", data.getId());
            startAct(context, intent);
        }
    }
}
