package com.norrenia.core.exception;

/**
 * A failed request of the core's own network calls, with the server's code and message.
 */
public class ApiException extends com.ds.http.exception.ApiException {

    public ApiException(int code, String message) {
        super(code, message, null);
    }
}
