/*
 * Subclasses supply buildHeaders, which is called again for each request, so its values can change
 * between requests.
 */
package com.ds.http.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that buildHeaders gives to every request.
 */
public abstract class HeaderInterceptor implements Interceptor {

    public abstract Map<String, String> buildHeaders();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : buildHeaders().entrySet()) {
            // header replaces any value of the same name that the request already has.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
