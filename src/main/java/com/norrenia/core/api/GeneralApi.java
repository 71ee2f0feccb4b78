/*
 * Retrofit interface whose GET call, relative to the client's base URL, emits the public settings
 * as an RxJava Observable.
 */
package com.norrenia.core.api;

import com.norrenia.core.model.PublicSettingsModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface GeneralApi {

    /**
     * 获取系统配置信息
     */
    @GET("public/v2/settings")
    Observable<PublicSettingsModel> getPublicSettings();
}
