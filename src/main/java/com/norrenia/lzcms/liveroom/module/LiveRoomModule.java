package com.norrenia.lzcms.liveroom.module;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.lzcms.liveroom.api.LiveApi;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

/**
 * The live room module: it makes the live server's requests, which its screens and adapters
 * take from getLiveApi.
 */
public class LiveRoomModule extends BaseModule {
    private static LiveApi liveApi;

    @Override
    public void onCreate(ModuleContext context) {
        liveApi = RxHttpUtils.createApi(UrlConstant.key_live, LiveApi.class);
    }

    public static LiveApi getLiveApi() {
        return liveApi;
    }
}
