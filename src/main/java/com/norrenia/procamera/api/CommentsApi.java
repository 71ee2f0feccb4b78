/*
 * Retrofit interface for the comments backend: each method maps to one HTTP call under "public/"
 * and returns an Observable of the parsed response. Ids fill the path templates, list calls take
 * extra query values as a map, and the write calls (delete, like, cancel, add) return the raw body
 * as a String.
 */
package com.norrenia.procamera.api;

import com.norrenia.modulecommon.cms.model.MyCommentsBaseBean;
import com.norrenia.procamera.entity.AttitudesRecordBean;
import com.norrenia.procamera.entity.CommentsBaseEntry;
import com.norrenia.procamera.entity.CommentsInfoReplyBean;
import com.norrenia.procamera.entity.CommentsSubEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 评论接口
 */
public interface CommentsApi {

    /**
     * Shares its path template with getSubComments but parses the response as
     * CommentsInfoReplyBean.
     */
    @GET("public/contents/{comment-id}/sub-comments")
    Observable<CommentsInfoReplyBean> getCommentInfoReply(@Path("comment-id") long commentId, @QueryMap Map<String, Object> params);


    @DELETE("public/contents/{content-id}/comments/{commentId}")
    Observable<String> deleteComment(@Path("content-id") long contentId, @Path("commentId") long commentId);

    /**
     * Like and cancel-attitude are bodiless POSTs; the comment id in the path alone names the
     * target.
     */
    @POST("public/comments/{comment-id}/like")
    Observable<String> setCommentLike(@Path("comment-id") long likeCommendId);

    @POST("public/comments/{comment-id}/cancel-attitude")
    Observable<String> cancleCommentLike(@Path("comment-id") long cancellikeCommendId);

    /**
     * Lists attitude records for one comment of one content, adding any query values from params.
     */
    @GET("public/contents/{content-id}/comments/{commentId}/attitudes")
    Observable<List<AttitudesRecordBean>> getCommentsAttitudesRecordList(@Path("content-id") long contentId, @Path("commentId") long commentId, @QueryMap Map<String, Object> params);


    /**
     * 内容的根评论列表
     */
    @GET("public/contents/{content-id}/root-comments")
    Observable<CommentsBaseEntry> getRootComments(@Path("content-id") long contentId, @QueryMap Map<String, Object> params);

    /**
     * 获取某条评论的下子评论
     * @param commentId 评论id
     */
    @GET("public/contents/{comment-id}/sub-comments")
    Observable<CommentsSubEntry> getSubComments(@Path("comment-id") long commentId, @QueryMap Map<String, Object> params);
    /**
     * 发表评论
     */
    @POST("public/contents/{content-id}/comments")
    Observable<String> addComments(@Path("content-id") long contentId, @Body RequestBody body);

    /**
     * The path already names the current user, so only query parameters are sent.
     */
    @GET("public/users/current/comments")
    Observable<MyCommentsBaseBean> getMyComments(@QueryMap Map<String, Object> params);

}
