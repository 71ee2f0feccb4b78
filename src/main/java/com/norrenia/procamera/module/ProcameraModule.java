/*
 * When the module is created, builds the PaikeApi client for the paike base URL key and registers
 * a ProcameraService as the IProcameraService.
 */
package com.norrenia.procamera.module;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.procamera.api.PaikeApi;
import com.norrenia.procamera.module.service.ProcameraService;

public class ProcameraModule extends BaseModule {
    /**
     * Static so that ProcameraService can reach it through getPaikeApi; it stays null until
     * onCreate has run.
     */
    private static PaikeApi paikeApi;

    @Override
    public void onCreate(ModuleContext context) {
        paikeApi = RxHttpUtils.createApi(UrlConstant.key_paike, PaikeApi.class);
        context.registerService(IProcameraService.class, new ProcameraService());
    }

    public static PaikeApi getPaikeApi() {
        return paikeApi;
    }
}
