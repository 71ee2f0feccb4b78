package com.norrenia.cms.api;

import com.norrenia.cms.entity.PartyGalleryBlocksBean;
import com.norrenia.cms.entity.PartyGalleryDetailsBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The party building server's requests (base URL: the dangzheng key of UrlConstant).
 */
public interface DangZhengApi {

    @GET("public/galleries/{id}")
    Observable<PartyGalleryDetailsBean> getPartyGalleryDetails(@Path("id") long galleryId);

    /**
     * The gallery's blocks of a "type" ("banner" or "list"), by "page" and "size".
     */
    @GET("public/galleries/{id}/blocks")
    Observable<PartyGalleryBlocksBean> getPartygalleryBlocks(@Path("id") long galleryId, @QueryMap Map<String, Object> options);
}
