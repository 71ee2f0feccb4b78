package com.ds.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.ds.http.manage.RxUrlManager;

/**
 * Creates the Retrofit interfaces of the server modules, all through one client with the
 * interceptors the app added.
 */
public class RxHttpUtils {
    private static Context context;
    private static OkHttpClient client = new OkHttpClient();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static void init(Context appContext, Interceptor... interceptors) {
        context = appContext;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
        retrofits.clear();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The client with the app's interceptors, for requests made without Retrofit.
     */
    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * The interface for the module whose base URL RxUrlManager keeps under urlKey.
     */
    public static synchronized <T> T createApi(String urlKey, Class<T> api) {
        String baseUrl = RxUrlManager.getInstance().getUrl(urlKey);
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(api);
    }
}
