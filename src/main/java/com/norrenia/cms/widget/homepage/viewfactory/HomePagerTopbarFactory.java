/*
 * Picks the home page top bar class for the build flavour reported by AppBuildManager. Each listed
 * enum value gets its own subclass, and any other value gets BaviewHomePageTopBar.
 */
package com.norrenia.cms.widget.homepage.viewfactory;

import android.content.Context;

import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;
import com.norrenia.cms.widget.homepage.AbsHomePageTopBar;
import com.norrenia.core.global_config.app_config.AppBuildManager;

public class HomePagerTopbarFactory {
    public static AbsHomePageTopBar createHomePagerTopbar(Context context ,ImportNewsFragment importNewsFragment ){
        switch (AppBuildManager.getInstance().getBuildApk()){
            case CHAYU:
                return new ChayuHomePageTopBar( context , importNewsFragment );
            case LUZHOU:
                return new LuzhouHomePageTopBar( context , importNewsFragment );
            case JIAJIANG:
                return new JiajiangHomePageTopBar( context , importNewsFragment );
            case LIANGSHAN:
                return new LiangShanHomePageTopBar( context , importNewsFragment );
            case LINYI:
                return new LinyiHomePageTopBar( context , importNewsFragment );
            // BAVIEW maps to CCBNHomePageTopBar here, not to BaviewHomePageTopBar.
            case BAVIEW:
                return new CCBNHomePageTopBar( context , importNewsFragment );
            case SHIMIAN:
                return new ShimianHomePageTopBar( context , importNewsFragment );


        }
        // This is reached for every build value the switch does not list.
        return new BaviewHomePageTopBar( context ,importNewsFragment);
    }
}
