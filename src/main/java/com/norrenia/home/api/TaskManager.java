/*
 * Sends a single POST to the open-app task endpoint through RxHttpUtils, using a Retrofit
 * interface declared here. It only logs the reply or the failure.
 */
package com.norrenia.home.api;

import android.content.Context;
import android.util.Log;

import com.ds.http.RxHttpUtils;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.net.UrlConstant;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * The user's daily tasks that the app reports itself.
 */
public class TaskManager {

    /**
     * A Retrofit interface created against the base URL registered under UrlConstant.key_general;
     * the relative path is joined onto that base.
     */
    interface TaskApi {
        @POST("public/tasks/open-app")
        Observable<String> openApp();
    }

    /**
     * Reports that the signed-in user opened the app today.
     */
    public static void uploadOpenAppTask(Context context) {
        // The method returns before the request finishes, and the result goes only to the log,
        // never back to the caller.
        RxHttpUtils.createApi(UrlConstant.key_general, TaskApi.class).openApp()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        Log.d("TaskManager", "open-app task: " + data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        Log.w("TaskManager", "open-app task failed", apiException);
                    }
                });
    }
}
