// Stand-in for the login service (sign-in is not rebuilt): it answers from the account that
// AppUserManager holds, and its login screen says that sign-in is not available here.
package com.norrenia.login.module.service;

import android.content.Context;
import android.content.Intent;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.login.ui.LoginActivity;
import com.norrenia.modulecommon.login.ILoginService;
import com.norrenia.modulecommon.login.model.TokenListener;

public class LoginService implements ILoginService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startLoginAct(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void startRegisterAct(Context context) {
        startLoginAct(context);
    }

    @Override
    public void getTokenAsync(TokenListener listener) {
        listener.onToken(getTokenSync());
    }

    @Override
    public String getTokenSync() {
        return AppUserManager.getInstance().getCurrentToken();
    }

    /**
     * True when an account is signed in; otherwise opens the login screen.
     */
    @Override
    public boolean checkLogin(Context context) {
        if (AppUserManager.getInstance().isLogin()) {
            return true;
        }
        startLoginAct(context);
        return false;
    }
}
