/*
 * Declares the Retrofit HTTP endpoints of the live-show server as RxJava Observables: entering a
 * room, chat, likes, gifts, commodities, intro, paid streams, playback, search and recommendation
 * lists, and image-text messages. No request is sent until an Observable is subscribed.
 * Room-scoped calls send the X-DFSX-RoomId header, whose value is the token returned on entering
 * the room, so enterRoom has to succeed before them. Show-level calls such as
 * getLiveServiceDetailsInfo, showsLike or getAllGifts need no header.
 */
package com.norrenia.lzcms.liveroom.api;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.lzcms.liveroom.entity.CommodityModel;
import com.norrenia.lzcms.liveroom.entity.EnterRoomInfo;
import com.norrenia.lzcms.liveroom.entity.GiftModel;
import com.norrenia.lzcms.liveroom.entity.ImageTextConfigBean;
import com.norrenia.lzcms.liveroom.entity.ImageTextMessage;
import com.norrenia.lzcms.liveroom.entity.InteractionListBean;
import com.norrenia.lzcms.liveroom.entity.LiveChatMessageListBean;
import com.norrenia.lzcms.liveroom.entity.LiveServiceDetailsInfo;
import com.norrenia.lzcms.liveroom.entity.LiveServiceMultilineVideoInfo;
import com.norrenia.lzcms.liveroom.entity.NoTalkUser;
import com.norrenia.lzcms.liveroom.entity.OnLineMember;
import com.norrenia.lzcms.liveroom.entity.VideoBean;
import com.norrenia.lzcms.liveroom.entity.live.SearchLiveData;
import com.norrenia.modulecommon.liveroom.model.LiveInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LiveApi {
    /**
     * Built by plain string concatenation rather than by Retrofit's URL resolution, so it carries
     * its own leading slash. As an interface field it is evaluated once, when the interface is
     * initialized, so later changes to the configured live server URL do not reach it.
     */
    String GIFT_URL = AppApiManager.getInstance().getLiveServerUrl() + "/public/gifts";

    /**
     * 进入直播房间
     *
     * @param params 入场参数
     * @return 订阅
     */
    @Headers({"Content-Type: application/json"})
    @POST("public/shows/{id}/enter-room")
    Observable<EnterRoomInfo> enterRoom(@Path("id") long id, @Body HashMap<String, Object> params);

    /**
     * The header parameter is named token but carries the same room token the other calls name
     * roomId. Paging or filter keys go in params and are appended as query parameters.
     */
    @GET("public/shows/{show-id}/room/onlines")
    Observable<OnLineMember> getOnlineMembers(@Header("X-DFSX-RoomId") String token, @Path("show-id") long liveId, @QueryMap Map<String, Object> params);

    /**
     * Posts a like with no body and no room header, so the show id alone identifies it. The
     * response is delivered as a String.
     */
    @POST("public/shows/{show-id}/like")
    Observable<String> showsLike(@Path("show-id") long liveId);

    /**
     * 用X-DFSX-RoomId做token验证
     *
     * @param roomId   入房间返回的token值
     * @param liveId   直播id
     * @param roomData 聊天室发话json参数
     * @return 订阅
     */
    @Headers({"Content-Type: application/json"})
    @POST("public/shows/{show-id}/room/chat/messages")
    Observable<String> sendChatMessage(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @Body Map<String, Object> roomData);

    /**
     * Same path as sendChatMessage, but GET reads the message history as a list. The query map
     * selects which messages; an empty map adds no query parameters.
     */
    @GET("public/shows/{show-id}/room/chat/messages")
    Observable<List<LiveChatMessageListBean>> getChatList(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @QueryMap Map<String, Object> params);

    /**
     * 用X-DFSX-RoomId做token验证
     *
     * @param roomId 直播独有的房间id
     * @param liveId 直播id
     * @return 订阅
     */
    @GET("public/shows/{show-id}/room/commodities")
    Observable<ArrayList<CommodityModel>> getCommoditiesListData(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId);

    /**
     * @param liveId 直播id
     * @return 订阅
     */
    @GET("public/shows/{id}")
    Observable<String> getLiveInfoStatus(@Path("id") long liveId);

    /**
     * 根据id查直播(直播间)
     *
     * @param live_id 直播id
     * @return 订阅
     */
    @GET("public/shows/{id}")
    Observable<LiveServiceDetailsInfo> getLiveServiceDetailsInfo(@Path("id") long live_id);

    /**
     * 获取付费inf
     *
     * @param live_id 直播id
     */
    @GET("public/v2/shows/{show-id}/paid-streams")
    Observable<LiveServiceDetailsInfo.StreamBean> getPaidStreams(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long live_id);

    /**
     * 获取直播简介
     *
     * @param liveId 直播id
     * @return 订阅
     */
    @GET("public/shows/{show-id}/room/intro")
    Observable<String> getLiveIntro(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId);

    /**
     * 获取所有直播礼物
     *
     * @return 订阅
     */
    @GET("public/gifts")
    Observable<List<GiftModel>> getAllGifts();

    /**
     * 搜索直播列表(直播间)
     *
     * @param map 查询参数
     * @return 订阅
     */
    @GET("public/shows/search")
    Observable<SearchLiveData> getLiveServiceListData(@QueryMap Map<String, Object> map);

    /**
     * 查推荐直播列表(直播间)
     *
     * @param map 查询参数
     * @return 订阅
     */
    @GET("public/shows/recommanded")
    Observable<SearchLiveData> getLiveServiceRecommendListData(@QueryMap Map<String, Object> map);

    /**
     * Needs no room token: the show id alone returns the list of playback file entries for the
     * show.
     */
    @GET("public/shows/{id}/playback")
    Observable<List<LiveServiceMultilineVideoInfo>> getLiveServicePlaybackFiles(@Path("id") long live_id);

    /**
     * 用X-DFSX-RoomId做token验证
     *
     * @param liveId   直播id
     * @param limitMap 查询参数
     * @return 订阅
     */
    @GET("public/shows/{show-id}/room/videos")
    Observable<ArrayList<VideoBean>> getLiveVideoListData(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @QueryMap Map<String, Object> limitMap);

    /**
     * Sends only the room header and the show id in the path; no request body is attached.
     */
    @POST("public/shows/{show-id}/pay")
    Observable<String> payShows(@Header("X-DFSX-RoomId") String roomId,@Path("show-id") long live_id);

    /**
     * 批量获取直播信息
     */
    @GET("public/v2/shows/multi/{id}")
    Observable<ArrayList<LiveInfo>> getMultiLives(@Path("id") String showId);

    /**
     * The json map is serialized by the configured converter into the request body, which is why
     * the Content-Type is fixed to application/json, as in enterRoom and sendChatMessage.
     */
    @Headers({"Content-Type: application/json"})
    @POST("public/shows/{show-id}/room/gift/send-gift")
    Observable<String> sendGift(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @Body Map<String, Object> json);

    /**
     * 某场直播可进入的房间信息
     *
     * @param live_id 直播id
     * @return 订阅
     */
    @POST("public/shows/{show-id}/can-enter-privacy-room")
    Observable<String> canEnterPaivacyRoom(@Path("show-id") long live_id);

    /**
     * Despite the name roomData, this map is sent as query parameters, not as a body.
     */
    @GET("public/shows/{show-id}/room/image-text/messages")
    Observable<ArrayList<ImageTextMessage>> getImageTextMessagesList(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @QueryMap Map<String, Object> roomData);

    /**
     * Although named get, this is a POST with no body that likes one image-text message. messageId
     * fills {message-id} and liveId fills {show-id}.
     */
    @POST("public/shows/{show-id}/room/image-text/messages/{message-id}/like")
    Observable<String> getImageTextMessagesLike(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId, @Path("message-id") long messageId);
    /**
     * 用X-DFSX-RoomId做token验证
     *
     * @param roomId 直播独有的房间id
     * @param liveId 直播id
     * @return 订阅
     */
    @GET("public/shows/{show-id}/room/interactions")
    Observable<ArrayList<InteractionListBean>> getInteractionsList(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId);

    /**
     * 获取禁言的用户
     *
     * @param liveId 直播id
     * @return 订阅
     */
    @GET("public/shows/{show-id}/room/forbidden-speak/users")
    Observable<List<NoTalkUser>> getForbiddenSpeakUsers(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId);

    /**
     * 获取图文直播配置
     */
    @GET("public/shows/{show-id}/room/image-text/config")
    Observable<ImageTextConfigBean> getImageTextConfig(@Header("X-DFSX-RoomId") String roomId, @Path("show-id") long liveId);
}
