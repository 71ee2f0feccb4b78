/*
 * Declares the login module's service contract: route path constants built from shared prefixes,
 * methods that open the login or registration screen, token access either through a TokenListener
 * callback or as a direct return, and a login-state check.
 */
package com.norrenia.modulecommon.login;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.login.model.TokenListener;

public interface ILoginService extends BaseService {

    class RoutePath {
        private static final String PATH_ROOT = "/login";
        private static final String PATH_VIEW = "/view";
        private static final String PATH_SERVICE = "/service";
        /**
         * Composes to "/login/view/login"; the service path below composes to
         * "/login/service/login".
         */
        public static final String PATH_VIEW_LOGIN = PATH_ROOT + PATH_VIEW + "/login";
        public static final String PATH_SERVICE_LOGIN = PATH_ROOT + PATH_SERVICE + "/login";
    }

    void startLoginAct(Context context);
    void startRegisterAct(Context context);

    void getTokenAsync(final TokenListener listener);

    String getTokenSync();

    boolean checkLogin(Context context);

}
