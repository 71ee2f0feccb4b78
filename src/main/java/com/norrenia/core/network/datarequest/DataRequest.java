package com.norrenia.core.network.datarequest;

import android.content.Context;

import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One request for a page of data: the answer's JSON object is turned into T by jsonToBean off the
 * main thread, and the callback set last is told the result, or the failure, on the main thread.
 */
public abstract class DataRequest<T> {
    protected Context mContext;
    private DataCallback<T> callback;

    public DataRequest(Context context) {
        mContext = context;
    }

    /**
     * T from the answer's JSON object; null is handed on as the data.
     */
    public abstract T jsonToBean(JSONObject json);

    /**
     * Starts the request; appand is handed to the callback as given (true for a page that adds
     * to those already shown).
     */
    public DataRequest<T> getData(HttpParams params, boolean appand) {
        Schedulers.io().scheduleDirect(() -> {
            T data = null;
            ApiException error = null;
            try {
                String res = HttpUtil.executeGet(params.url, new HttpParameters(), null);
                StringUtil.checkHttpResponseError(res);
                data = jsonToBean(new JSONObject(res));
            } catch (ApiException e) {
                error = e;
            } catch (JSONException e) {
                error = new ApiException(ApiException.UNKNOWN, e.getMessage());
            }
            T result = data;
            ApiException failure = error;
            AndroidSchedulers.mainThread().scheduleDirect(() -> deliver(params, appand, result, failure));
        });
        return this;
    }

    private void deliver(HttpParams params, boolean appand, T data, ApiException failure) {
        if (callback == null) {
            return;
        }
        if (failure != null) {
            callback.onFail(failure);
            return;
        }
        callback.onSuccess(appand, data);
        if (callback instanceof DataCallbackTag) {
            ((DataCallbackTag<T>) callback).onSuccess(params, appand, data);
        }
    }

    public void setCallback(DataCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * The result of a request, on the main thread.
     */
    public interface DataCallback<T> {
        void onSuccess(boolean isAppend, T data);

        void onFail(ApiException e);
    }

    /**
     * A callback also told which request answered (its HttpParams), after onSuccess(isAppend, data).
     */
    public interface DataCallbackTag<T> extends DataCallback<T> {
        void onSuccess(Object tag, boolean isAppend, T data);
    }

    /**
     * What to request.
     */
    public static class HttpParams {
        private String url;
        private DataReuqestType requestType;
    }

    public static class HttpParamsBuilder {
        private final HttpParams params = new HttpParams();

        public HttpParamsBuilder setRequestType(DataReuqestType requestType) {
            params.requestType = requestType;
            return this;
        }

        public HttpParamsBuilder setUrl(String url) {
            params.url = url;
            return this;
        }

        public HttpParams build() {
            return params;
        }
    }
}
