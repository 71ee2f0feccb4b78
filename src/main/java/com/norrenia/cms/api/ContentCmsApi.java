package com.norrenia.cms.api;

import android.content.Context;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

/**
 * The CMS content requests that answer at once, on the calling thread.
 */
public class ContentCmsApi {
    public ContentCmsApi(Context context) {
    }

    /**
     * The content with this id, or null when it cannot be had.
     */
    public ContentCmsInfoEntry getEnteyFromJson(long id) {
        String res = HttpUtil.executeGet(AppApiManager.getInstance().getContentcmsServerUrl() + "/public/contents/" + id, new HttpParameters(), null);
        try {
            StringUtil.checkHttpResponseError(res);
            return new Gson().fromJson(res, ContentCmsInfoEntry.class);
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * Deletes the signed-in user's comment of this id (type 0: a comment of a CMS content); the
     * callback is told the server's answer, or the failure, on the main thread.
     */
    public void deleteCmsCommend(long id, int type, DataRequest.DataCallback callback) {
        CmsApi.getInstance().deleteComment(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        callback.onSuccess(false, data);
                    }

                    @Override
                    protected void onError(com.ds.http.exception.ApiException apiException) {
                        callback.onFail(new ApiException(apiException.getCode(), apiException.getMessage()));
                    }
                });
    }
}
