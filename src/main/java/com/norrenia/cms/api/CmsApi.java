package com.norrenia.cms.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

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
}
