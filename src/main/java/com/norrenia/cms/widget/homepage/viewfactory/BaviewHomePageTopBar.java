/*
 * Builds the home page top bar for the default build: init inflates the layout, binds the logo,
 * text and search views, and sends clicks to the base class handlers for gold coins, search and
 * the user icon. onLoginStateChange sets the avatar from the current account. init calls it once
 * with the current login state. onThemeChanged recolours the text and search icon and loads a logo
 * image from the theme config. Both methods read views bound in init, so before init they either
 * return or skip each null view.
 */
package com.norrenia.cms.widget.homepage.viewfactory;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;
import com.norrenia.cms.widget.homepage.AbsHomePageTopBar;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.LSLiveUtils;
import com.norrenia.core.widget.CircleButtonEx;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;

public class BaviewHomePageTopBar extends AbsHomePageTopBar {

    private TextView mTvJiFen = null;
    private TextView mTvTitle = null;
    private TextView mTvGoldCoin = null;

    private ImageView mIvSearch = null;
    private ImageView mIvLogo = null;
    private CircleButtonEx topbarLogo;

    public BaviewHomePageTopBar(Context context, ImportNewsFragment importNewsFragment) {
        super(context, importNewsFragment);
    }

    @Override
    public void init(Context context, @Nullable AttributeSet attrs) {
        super.init(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.common_top_logon_view, this, true);

        // Attaching to this view (the last inflate argument is true) is what lets these
        // findViewById lookups succeed.
        mIvLogo = findViewById(R.id.home_fragment_iv_logo);

        mTvTitle = findViewById(R.id.home_fragment_tv_title);
        mTvGoldCoin = findViewById(R.id.home_fragment_tv_gold_coin);
        mTvJiFen = findViewById(R.id.jifen_text);

        mIvSearch = findViewById(R.id.home_fragment_iv_search);

        topbarLogo = (CircleButtonEx) findViewById(R.id.top_user_logo_image);
        findViewById(R.id.jifen_ll).setOnClickListener(v -> onGoldCoinClick());
        findViewById(R.id.top_rigth_btn).setOnClickListener(v -> onSearchClick());
        findViewById(R.id.top_user_view).setOnClickListener(v -> onUserIconClick());

        //登录回调
        onLoginStateChange(AppUserManager.getInstance().getUser() != null);
    }

    @Override
    protected void onLoginStateChange(boolean isLogin) {
        // Guards calls made before init has bound the avatar view; such calls change nothing.
        if (topbarLogo == null) {
            return;
        }
        // The avatar depends on AppUserManager and the login router, not on isLogin.
        if (AppUserManager.getInstance().getUser() != null) {
            Account.UserBean user = AppUserManager.getInstance().getUser().getUser();
            // The avatar URL is used only when the account has a user bean and the router reports
            // a login. Otherwise an empty URL is passed, so a stale avatar is replaced.
            if (user != null&& RouteCenter.loginRouter().checkLogin(context)) {
                LSLiveUtils.showUserLogoImage(context, topbarLogo, user.getAvatar_url());
            } else {
                LSLiveUtils.showUserLogoImage(context, topbarLogo, "");
            }
        } else {
            LSLiveUtils.showUserLogoImage(context, topbarLogo, "");
        }
    }
    @Override
    public void onThemeChanged(LocalThemeConfig config) {
        super.onThemeChanged(config);

        // A colour value of 0 counts as "not configured", so fully transparent black can never be
        // applied. The same colour tints the search icon through a colour filter.
        if (config.topTxtColor != 0) {
            if (mTvJiFen != null) {
                mTvJiFen.setTextColor(config.topTxtColor);
            }

            if (mTvTitle != null) {
                mTvTitle.setTextColor(config.topTxtColor);
            }

            if (mTvGoldCoin != null) {
                mTvGoldCoin.setTextColor(config.topTxtColor);
            }

            if (mIvSearch != null) {
                mIvSearch.setColorFilter(config.topTxtColor);
            }
        }

        Context context = getContext();
        String url;
        // The URL is assigned inside the condition. An empty or null URL leaves the logo's
        // visibility and image unchanged.
        if (!TextUtils.isEmpty(url = config.topIconUrl) && context != null) {
            if (mIvLogo != null) {
                mIvLogo.setVisibility(VISIBLE);
                // The request size is the view's current laid-out width and height at the moment
                // the theme changes.
                ImageManager.getImageLoader().loadImage(mIvLogo, url,
                        new ImageOptions.Builder().setSize(
                                new Size(mIvLogo.getWidth(), mIvLogo.getHeight())
                        ).build());
            }
        }
    }
}
