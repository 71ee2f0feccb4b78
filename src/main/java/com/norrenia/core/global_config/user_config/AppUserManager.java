/*
 * Holds the signed-in account in a lazily created singleton that is seeded from the login cache
 * file when first built. setCurrentAccount replaces the in-memory account and reports login or
 * logout to the analytics service. saveAccount and clearAccountFromCache only write or delete the
 * cached file and leave the in-memory account unchanged, so the caller must keep the two in step.
 * Every read accessor goes through getUser, which discards an account whose user object is null,
 * so later calls treat the app as signed out.
 */
package com.norrenia.core.global_config.user_config;

import android.content.Context;
import android.text.TextUtils;

import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.utils.LoginCacheFileUtil;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.ds.analysis.AnalysisService;

public class AppUserManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile AppUserManager mInstance = null;
    private Account mCurAccount = null;

    private AppUserManager() {
        // Going through setCurrentAccount makes a cached account with a user fire the analytics
        // login; a null cache causes no logout because mCurAccount is still null here.
        setCurrentAccount(LoginCacheFileUtil.getAccountFromCache());
    }

    public static AppUserManager getInstance() {
        if (mInstance == null) {
            synchronized(AppUserManager.class) {
                if (mInstance == null) {
                    mInstance = new AppUserManager();
                }
            }
        }
        return mInstance;
    }

    public static void saveAccount(Account account) {
        // These names must match the ones in clearAccountFromCache, or the delete would miss the
        // saved file.
        String fileName="account_info.txt";
        String dirName="baview_refactor_logindata";
        FileUtil.saveFileByAccountId(CoreApp.getAppInstance().getApplicationContext(),fileName,dirName,account);
    }

    public void setCurrentAccount(Account account) {
        // A non-null account with no user is stored without an analytics login, and getUser later
        // discards it.
        if (account != null) {
            if (account.getUser() != null) {
                AnalysisService.login(String.valueOf(account.getUser().getId()));
            }
        } else if (mCurAccount != null) {
            AnalysisService.loginOut();
        }

        mCurAccount = account;
    }
    public void clearAccountFromCache() {
        String fileName="account_info.txt";
        String dirName="baview_refactor_logindata";
        FileUtil.delFileByAccontId(CoreApp.getAppInstance().getApplicationContext(),fileName,dirName);
    }

    public Account getUser() {
        if (mCurAccount != null){
            Account.UserBean user = mCurAccount.getUser();
            // Dropping an account that has no user lets callers treat a non-null result as having
            // a non-null getUser().
            if (user == null){
                mCurAccount = null;
            }
        }
        return mCurAccount;
    }

    public String getCurrentToken() {
        return getUser() == null ? "" : getUser().getToken();
    }

    public boolean isSameId(long otherId) {
        // Relies on getUser's cleanup so that getUser().getUser() cannot be null; with no account
        // it returns false for any id, including 0.
        return getUser() != null && otherId == getUser().getUser().getId() ? true : false;
    }

    public boolean isLogin() {
        return getUser() != null && getUser().getUser() != null;
    }

    public boolean checkLogin(Context context) {
        return RouteCenter.loginRouter().checkLogin(context);
    }

    public String getSession() {
        return getUser() == null ? null : getUser().sessionId;
    }

    public String getSessionName() {
        return getUser() == null ? null : getUser().sessionName;
    }

    public String getUserNickName() {
        if (getUser() == null || getUser().getUser() == null) {
            return "";
        }
        String nickName = getUser().getUser().getNickname();
        if (TextUtils.isEmpty(nickName)) {
            nickName = getUser().getUser().getUsername();
        }
        return nickName;
    }

    public String getUserName() {
        // Unlike getUserNickName, this also returns an empty string when loginInfo is null, even
        // if a user exists.
        return getUser() == null || getUser().getUser() == null || getUser().loginInfo == null ? "" : getUser().getUser().getUsername();
    }

    public String getAvatarUrl() {
        return getUser() == null  || getUser().loginInfo == null ? "" : getUser().getUser().getAvatar_url();
    }

    public long getLoginUserId() {
        if (getUser() == null || getUser().getUser() == null) {
            // 0 stands for no signed-in user, so callers cannot tell it apart from a user whose id
            // is 0.
            return 0;
        } else {
            return getUser().getUser().getId();
        }
    }
}
