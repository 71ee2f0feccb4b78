/*
 * Returns a LiveShopApi client that RxHttpUtils creates for the UrlConstant.key_live server.
 */
package com.norrenia.liveshop.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.net.UrlConstant;

public class ApiHelper {

    public static LiveShopApi getLiveShopApi() {
        return RxHttpUtils.createApi(UrlConstant.key_live, LiveShopApi.class);
    }
}
