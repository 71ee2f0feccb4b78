package com.norrenia.procamera.api;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 拍客接口
 */
public interface PaikeApi {

    /**
     * 某拍客的短视频 (first page of size)
     */
    @GET("public/paikes/{paike-id}/contents")
    Observable<BaseListModel<ContentCmsEntry>> getPaikeContents(@Path("paike-id") long paikeId, @Query("size") int size);
}
