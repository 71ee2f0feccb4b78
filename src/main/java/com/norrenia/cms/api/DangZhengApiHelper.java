/*
 * Builds the DangZhengApi request interface through RxHttpUtils, keyed by UrlConstant's dangzheng
 * base URL.
 */
package com.norrenia.cms.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.net.UrlConstant;

public class DangZhengApiHelper {

    public static DangZhengApi getDangZhengApi() {
        return RxHttpUtils.createApi(UrlConstant.key_dangzheng, DangZhengApi.class);
    }
}
