package com.norrenia.cms.api;

import com.ds.http.RxHttpUtils;
import com.google.gson.JsonObject;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.cms.model.MyCommentsBaseBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The CMS server's requests (base URL: the cms key of UrlConstant).
 */
public interface CmsApi {

    static CmsApi getInstance() {
        return RxHttpUtils.createApi(UrlConstant.key_cms, CmsApi.class);
    }

    /**
     * The videos, pictures, specials and lives of the given ids.
     */
    @POST("public/components")
    Observable<ComponentsBaseBean> getComponents(@Body ComponentsPostData componentsPostData);

    /**
     * A page ("page", "size") of the column's contents.
     */
    @GET("public/columns/{id}/contents")
    Observable<BaseListModel<ContentCmsEntry>> getContents(@Path("id") long columnId, @QueryMap Map<String, Object> options);

    /**
     * The content the CMS keeps under this code.
     */
    @GET("public/contents/code/{code}")
    Observable<ContentCmsInfoEntry> getContent(@Path("code") String code);

    /**
     * The live channel's schedule for the days from date (yyyy-MM-dd), by day.
     */
    @GET("public/lives/{id}/programs")
    Observable<Map<String, List<ProgramListModel>>> getProgramList(@Path("id") long liveId, @Query("date") String date, @Query("days") int days);

    /**
     * The contents of the comma-separated ids.
     */
    @GET("public/v3/contents/multi/{ids}")
    Observable<List<ContentCmsEntry>> getContentListMulti(@Path("ids") String contentIds);

    /**
     * A page ("page", "size") of the signed-in user's comments, newest first.
     */
    @GET("public/users/current/comments")
    Observable<MyCommentsBaseBean> getMyComments(@QueryMap Map<String, Object> options);

    @DELETE("public/users/current/comments/{id}")
    Observable<String> deleteMyComments(@Path("id") long commentId);

    /**
     * A page ("page", "size") of the contents the signed-in user collected.
     */
    @GET("public/users/current/favorites")
    Observable<BaseListModel<ContentCmsEntry>> getCollections(@QueryMap Map<String, Object> options);

    /**
     * A page ("page", "size") of the contents the signed-in user read, last read first.
     */
    @GET("public/users/current/browses")
    Observable<BaseListModel<ContentCmsEntry>> getBrowses(@QueryMap Map<String, Object> options);

    /**
     * A page ("page", "size") of the contents the user published.
     */
    @GET("public/users/{id}/contents")
    Observable<BaseListModel<ContentCmsEntry>> getUserContents(@Path("id") long userId, @QueryMap Map<String, Object> options);

    /**
     * A content with its body, ads, attachments, videos and related contents.
     */
    @GET("public/contents/{id}")
    Observable<ContentCmsInfoEntry> getContentInfo(@Path("id") long id);

    /**
     * Another batch of contents of the content's column, of the type given.
     */
    @GET("public/contents/{id}/recommends")
    Observable<List<ContentCmsEntry>> getRecommends(@Path("id") long id, @Query("type") String type);

    /**
     * {"favorite": whether the signed-in user collected the content}.
     */
    @GET("public/users/current/favorites/{id}")
    Observable<JsonObject> getFavorite(@Path("id") long id);

    @POST("public/users/current/favorites/{id}")
    Observable<JsonObject> addFavorite(@Path("id") long id);

    @DELETE("public/users/current/favorites/{id}")
    Observable<JsonObject> removeFavorite(@Path("id") long id);

    /**
     * {"like": true, "like_count"} after the signed-in user's like.
     */
    @POST("public/contents/{id}/like")
    Observable<JsonObject> like(@Path("id") long id);

    @DELETE("public/contents/{id}/like")
    Observable<JsonObject> unlike(@Path("id") long id);

    /**
     * One page (from 1) of the content's comments, newest first.
     */
    @GET("public/contents/{id}/comments")
    Observable<BaseListModel<CommendCmsEntry>> getComments(@Path("id") long id, @Query("page") int page, @Query("size") int size);

    /**
     * Posts the body's "text" as a comment of the content; "parent_id" answers another comment.
     */
    @POST("public/contents/{id}/comments")
    Observable<CommendCmsEntry> sendComment(@Path("id") long id, @Body Map<String, Object> body);

    /**
     * The answers to a comment.
     */
    @GET("public/comments/{id}/replies")
    Observable<BaseListModel<CommendCmsEntry>> getReplies(@Path("id") long id);

    @POST("public/comments/{id}/like")
    Observable<JsonObject> praiseComment(@Path("id") long id);

    @DELETE("public/comments/{id}/like")
    Observable<JsonObject> unpraiseComment(@Path("id") long id);

    /**
     * Deletes the signed-in user's own comment.
     */
    @DELETE("public/comments/{id}")
    Observable<JsonObject> deleteComment(@Path("id") long id);
}
