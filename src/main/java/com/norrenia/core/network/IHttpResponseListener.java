package com.norrenia.core.network;

import com.norrenia.core.exception.ApiException;

/**
 * Told how a request ended: the answer's body, or the failure. The first argument names the request.
 */
public interface IHttpResponseListener {

    void onComplete(Object o, String s);

    void onError(Object o, ApiException e);
}
