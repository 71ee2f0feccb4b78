package com.norrenia.core.network;

import android.util.Log;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.exception.ApiException;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking requests through the app's client, so they carry the same headers as the Retrofit calls.
 */
public class HttpUtil {

    /**
     * The body of the answer, whatever its status (the server tells errors in a JSON body), or null
     * when the server can't be reached. The listener, if any, is told the same with the URL.
     */
    public static String executeGet(String url, HttpParameters params, IHttpResponseListener listener) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        String res = null;
        try (Response response = RxHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(builder.build()).build()).execute()) {
            res = response.body().string();
        } catch (IOException e) {
            Log.w("HttpUtil", "GET " + url + " failed", e);
        }
        if (listener != null) {
            if (res != null) {
                listener.onComplete(url, res);
            } else {
                listener.onError(url, new ApiException(ApiException.NETWORK_ERROR, "网络连接失败"));
            }
        }
        return res;
    }
}
