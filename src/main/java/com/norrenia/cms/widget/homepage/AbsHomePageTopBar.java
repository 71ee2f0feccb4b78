package com.norrenia.cms.widget.homepage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.RouteCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The bar above the home page's columns. The page calls init once it has the bar; while the bar is
 * shown, a login tells it onLoginStateChange.
 */
public abstract class AbsHomePageTopBar extends FrameLayout implements ThemeMgr.ThemeChangedCallback {
    public static final String LOGIN_OK_ACTION = "com.ds.app.util.IntentConstants_LOGIN_OK_ACTION";

    protected Context context;
    protected ImportNewsFragment importNewsFragment;
    private Disposable loginSubscription;

    public AbsHomePageTopBar(Context context, ImportNewsFragment importNewsFragment) {
        super(context);
        this.context = context;
        this.importNewsFragment = importNewsFragment;
    }

    /**
     * Builds the bar's views.
     */
    public void init(Context context, @Nullable AttributeSet attrs) {
    }

    /**
     * isLogin: whether an account is signed in now.
     */
    protected abstract void onLoginStateChange(boolean isLogin);

    @Override
    public void onThemeChanged(@NonNull LocalThemeConfig config) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loginSubscription = RxBus.getInstance().toObserverable(Intent.class)
                .filter(intent -> LOGIN_OK_ACTION.equals(intent.getAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> onLoginStateChange(AppUserManager.getInstance().getUser() != null));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loginSubscription.dispose();
    }

    /**
     * Opens the wallet of coins; signed out, the login screen instead.
     */
    protected void onGoldCoinClick() {
        if (RouteCenter.loginRouter().checkLogin(context)) {
            RouteCenter.userCenterRouter().routeWallet(context);
        }
    }

    /**
     * Opens the user's page; signed out, the login screen instead.
     */
    protected void onUserIconClick() {
        if (RouteCenter.loginRouter().checkLogin(context)) {
            RouteCenter.userCenterRouter().goMyInfoFragment(context, true);
        }
    }

    /**
     * Opens the CMS search list.
     */
    protected void onSearchClick() {
        Fragment fragment = RouteCenter.cmsRouter().getSearchListFragment("");
        WhiteTopBarActRouter.routeAct(context, fragment.getClass().getName(), "搜索", "", fragment.getArguments());
    }
}
