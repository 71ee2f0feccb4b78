/*
 * When the module hub creates this module, it registers a new LiveShopService under the
 * ILiveshopService interface in the module context.
 */
package com.norrenia.liveshop.module;

import com.norrenia.liveshop.module.service.LiveShopService;
import com.norrenia.modulecommon.liveshop.ILiveshopService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class LiveShopModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(ILiveshopService.class, new LiveShopService());
    }
}
