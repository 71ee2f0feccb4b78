package com.norrenia.core.network.datarequest;

import com.norrenia.core.exception.ApiException;

/**
 * A request for data of the core's managers.
 */
public class DataRequest {

    /**
     * Told the data a request brought (isAppend: a further page of a list) or its failure.
     */
    public interface DataCallback<T> {
        void onSuccess(boolean isAppend, T data);

        void onFail(ApiException e);
    }
}
