/*
 * Provides the HTTP headers applied by the HeaderInterceptor base class. The device-describing
 * User-Agent, X-User-Agent and Client values are computed once at construction. X-CSRF-Token is
 * read again from AppUserManager on every buildHeaders call, so a login or logout takes effect on
 * the next request.
 */
package com.norrenia.core.net;

import android.os.Build;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.ds.http.interceptor.HeaderInterceptor;

import java.util.HashMap;
import java.util.Map;

public class TokenHeaderInterceptor extends HeaderInterceptor {
    private HashMap<String, String> headerMap = new HashMap<>();

    public TokenHeaderInterceptor(){
        headerMap.put("User-Agent", getUserAgent());
        headerMap.put("X-User-Agent", getUserClientAPIUserAgent());
        headerMap.put("Client", getClientHeader());
    }

    @Override
    public Map<String, String> buildHeaders() {
        // The same map is updated in place and returned; when signed out, the token value is an
        // empty string.
        headerMap.put("X-CSRF-Token", AppUserManager.getInstance().getCurrentToken());
        return headerMap;
    }

    private String getUserAgent() {
        String osVersion = "Android " + Build.VERSION.RELEASE;
        String model = "" + Build.MODEL;
        // For example, release 13 on model X1 gives "Mozilla/5.0(Android 13; X1) app", with no
        // space before the parenthesis.
        String userAgent = "Mozilla/5.0(" + osVersion + "; " + model + ") " + "app";
        return userAgent;
    }

    private String getUserClientAPIUserAgent() {
        return "nmip-android-app" + "/" + "1.0";
    }

    private String getClientHeader() {
        // For model X1 and release 13 this gives "X1; Android; 13".
        String model = Build.MODEL + ";";
        String osVersion = " Android; " + Build.VERSION.RELEASE;
        return model + osVersion;
    }
}
