/*
 * Groups the user centre's Retrofit endpoints with helpers that its managers share. api() creates
 * the Api client for the general base URL key, and toApiException turns the HTTP library's
 * exception into the core's ApiException for callbacks. updateCurrentUserInfo fetches the current
 * user, writes it into the stored account and hands it to the caller. Requests go through
 * Transformer.switchSchedulers before they are subscribed.
 */
package com.norrenia.usercenter.api;

import android.content.Context;
import android.util.Log;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.JsonObject;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The user centre's requests to the server, and the refresh of the signed-in user's info.
 */
public class UserCenterApi {

    /**
     * Paths are relative to the base URL registered for UrlConstant.key_general, and userId fills
     * each {id} segment.
     */
    public interface Api {
        @GET("public/users/current")
        Observable<Account.UserBean> getCurrentUser();

        @GET("public/users/{id}")
        Observable<Account.UserBean> getUser(@Path("id") long userId);

        @GET("public/users/current/wallet")
        Observable<WalletAccountModel> getWallet();

        @GET("public/user-levels")
        Observable<List<Level>> getLevels();

        /**
         * isFollowed, follow and cancelFollow share this one path: GET asks whether the user is
         * followed, POST follows and DELETE unfollows.
         */
        @GET("public/users/current/follows/{id}")
        Observable<Boolean> isFollowed(@Path("id") long userId);

        @POST("public/users/current/follows/{id}")
        Observable<String> follow(@Path("id") long userId);

        @DELETE("public/users/current/follows/{id}")
        Observable<String> cancelFollow(@Path("id") long userId);

        /**
         * Each entry of params becomes one query parameter.
         */
        @GET("public/users/current/fans")
        Observable<List<Account.UserBean>> getFans(@QueryMap Map<String, Object> params);

        @POST("public/users/current/blacklist/{id}")
        Observable<String> addToBlackList(@Path("id") long userId);

        /**
         * The day's sign-in: {"points", "days"}.
         */
        @POST("public/users/current/sign-in")
        Observable<JsonObject> signIn();
    }

    public static Api api() {
        return RxHttpUtils.createApi(UrlConstant.key_general, Api.class);
    }

    /**
     * The failure of a request as the core's callbacks take it.
     */
    public static ApiException toApiException(Throwable e) {
        // handleException maps the throwable to a code and a message, and only those two carry
        // over into the core exception.
        com.ds.http.exception.ApiException apiException = com.ds.http.exception.ApiException.handleException(e);
        return new ApiException(apiException.getCode(), apiException.getMessage());
    }

    /**
     * Reads the signed-in user's info from the server into the account and its cache; callBack (may
     * be null) gets the new info. Nothing happens when nobody is signed in.
     */
    public static void updateCurrentUserInfo(Context context, String caller, IDataCallBack<Account.UserBean> callBack) {
        // Checked first, so no request is sent while signed out and callBack is never called then.
        if (!AppUserManager.getInstance().isLogin()) {
            return;
        }
        api().getCurrentUser()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Account.UserBean>() {
                    @Override
                    protected void onSuccess(Account.UserBean user) {
                        Account account = AppUserManager.getInstance().getUser();
                        // When no account is stored, nothing is saved, but callBack still gets the
                        // user.
                        if (account != null) {
                            account.setUser(user);
                            AppUserManager.saveAccount(account);
                        }
                        if (callBack != null) {
                            callBack.callBack(user);
                        }
                    }

                    @Override
                    protected void onError(com.ds.http.exception.ApiException apiException) {
                        // On failure callBack is not called; caller serves only to label the log
                        // line.
                        Log.w("UserCenterApi", caller + ": user info not updated", apiException);
                    }
                });
    }
}
