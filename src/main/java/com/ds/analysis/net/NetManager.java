/*
 * Sends one batch per call through a shared OkHttp client and waits for the answer on the calling
 * thread.
 */
package com.ds.analysis.net;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts event batches to base_url + "analysis/events". Blocking: call it off the main thread.
 */
public class NetManager {
    /**
     * Must be set before upload and end with "/", because the path is appended to it directly.
     */
    public static String base_url;
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Returns true only when the server answers {"code":0,...}.
     */
    public static boolean upload(String events) {
        Request request = new Request.Builder()
                .url(base_url + "analysis/events")
                .post(RequestBody.create(JSON, events.getBytes(StandardCharsets.UTF_8)))
                .build();
        // try-with-resources closes the response; any exception, such as a network failure, an
        // empty body or a body that is not JSON, gives false so that the caller keeps the batch.
        try (Response response = client.newCall(request).execute()) {
            // optInt defaults to -1, so a body without "code" counts as a failure.
            return response.isSuccessful() && new JSONObject(response.body().string()).optInt("code", -1) == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
