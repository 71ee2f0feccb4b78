/*
 * Retrofit declarations of the live shop's requests: a showId fills the {id} path segment, and
 * every other argument goes out as a query parameter. All but getPlaybackInfo return an RxJava
 * Observable that sends its request once subscribed; getPlaybackInfo returns a Call, run with
 * execute or enqueue. Answers are typed as the entity beans, or as a raw JsonObject for subscribe
 * and getCoins.
 */
package com.norrenia.liveshop.api;

import com.google.gson.JsonObject;
import com.norrenia.liveshop.entity.CategoryBean;
import com.norrenia.liveshop.entity.CommodityBean;
import com.norrenia.liveshop.entity.InvitationBean;
import com.norrenia.liveshop.entity.InvitationStatBean;
import com.norrenia.liveshop.entity.LiveInfoBean;
import com.norrenia.liveshop.entity.LotteryConditionBean;
import com.norrenia.liveshop.entity.PageListBean;
import com.norrenia.liveshop.entity.general.PayItemBean;
import com.norrenia.liveshop.entity.general.PayTypeBean;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live shop's server calls, relative to the live server's base URL.
 */
public interface LiveShopApi {

    /**
     * Shows by kind ("not-ending": not started or live; "ended") and by category; 0 leaves a
     * category out.
     */
    @GET("public/shows")
    Observable<PageListBean<LiveInfoBean>> getShows(@Query("kind") String kind, @Query("category_id") long categoryId, @Query("page") int page, @Query("size") int size);

    /**
     * Paged like getShows; page and size go to the server as given.
     */
    @GET("public/show-categories")
    Observable<PageListBean<CategoryBean>> getCategories(@Query("page") int page, @Query("size") int size);

    /**
     * A POST without a body; the answer is left as a JsonObject, so callers read its fields by
     * name.
     */
    @POST("public/shows/{id}/subscribe")
    Observable<JsonObject> subscribe(@Path("id") long showId);

    /**
     * Takes the id as a String, as getPlaybackInfo does; the other show calls take a long.
     */
    @GET("public/shows/{id}")
    Observable<LiveInfoDetailBean> getShowDetail(@Path("id") String showId);

    /**
     * The show's recordings, a list as LiveApi.getLiveServicePlaybackFiles declares them.
     */
    @GET("public/shows/{id}/playback")
    Call<List<LiveInfoDetailBean.PlaybackInfo>> getPlaybackInfo(@Path("id") String showId);

    /**
     * No page parameters: the list comes back in a single answer.
     */
    @GET("public/shows/{id}/commodities")
    Observable<List<CommodityBean>> getCommodities(@Path("id") long showId);

    @GET("public/shows/{id}/lottery/conditions")
    Observable<List<LotteryConditionBean>> getLotteryConditions(@Path("id") long showId);

    /**
     * The user's coin balance: {"coins"}.
     */
    @GET("public/coins")
    Observable<JsonObject> getCoins(@Query("user_id") long userId);

    @GET("public/coins/packages")
    Observable<List<PayItemBean>> getCoinPackages();

    @GET("public/pay-types")
    Observable<List<PayTypeBean>> getPayTypes();

    /**
     * These InvitationBean entries are what ItemBoosterBindingImpl shows as avatar, nickname and
     * invite count.
     */
    @GET("public/shows/{id}/invitations/ranking")
    Observable<List<InvitationBean>> getInvitationRanking(@Path("id") long showId);

    @GET("public/shows/{id}/invitations/stat")
    Observable<InvitationStatBean> getInvitationStat(@Path("id") long showId);
}
