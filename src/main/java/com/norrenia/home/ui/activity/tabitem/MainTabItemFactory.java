/*
 * Binds the main navigation view to the main_tab_container, adds four tabs in a fixed order, each
 * with a label and a fragment from RouteCenter, and then selects the first.
 */
package com.norrenia.home.ui.activity.tabitem;

import androidx.fragment.app.FragmentManager;

import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.home.R;
import com.norrenia.modulecommon.RouteCenter;

/**
 * The tabs of the main screen, from the fragments the modules' services offer for tabs.
 */
public class MainTabItemFactory {

    public static void generate(FragmentManager fragmentManager, MainTabNavigationView navigationView) {
        navigationView.setup(fragmentManager, R.id.main_tab_container);
        navigationView.addItem("首页", RouteCenter.cmsRouter().getCmsFirstRecommendFragment());
        navigationView.addItem("直播", RouteCenter.liveShopRouter().getMainLiveShopFragment(true, ""));
        navigationView.addItem("电台", RouteCenter.cmsRouter().routeWeishitingPage());
        navigationView.addItem("我的", RouteCenter.userCenterRouter().getMyInfoFragment());
        // Index 0 is the first item added above, the cmsRouter recommend fragment.
        navigationView.updateSelectedItem(0, true);
    }
}
