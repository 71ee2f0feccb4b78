/*
 * Turns any failure into one type with a code. An ApiException passes through unchanged, a
 * Retrofit HttpException keeps its HTTP status and the body's "message" if there is one, an
 * IOException becomes NETWORK_ERROR and anything else becomes UNKNOWN. The negative codes cannot
 * clash with HTTP statuses.
 */
package com.ds.http.exception;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: the server's code and message, or a network failure.
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -1;
    public static final int UNKNOWN = -2;
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = httpException.message();
            try {
                // For example, a 404 with the body {"message":"not found"} gives code 404 and the
                // message "not found"; a null or non-JSON error body throws, the error is
                // swallowed and the HTTP status message stays.
                JsonObject body = JsonParser.parseString(httpException.response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    message = body.get("message").getAsString();
                }
            } catch (RuntimeException | IOException ignored) {
            }
            return new ApiException(httpException.code(), message, e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        // String.valueOf turns a null message into the text "null" rather than leaving it null.
        return new ApiException(UNKNOWN, String.valueOf(e.getMessage()), e);
    }
}
