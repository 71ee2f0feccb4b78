package com.norrenia.cms.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.net.UrlConstant;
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
}
