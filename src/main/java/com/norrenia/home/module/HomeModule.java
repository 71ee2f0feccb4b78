/*
 * Registers a HomeService as the IHomeService implementation when the module hub creates this
 * module, so other modules can look it up by that interface.
 */
package com.norrenia.home.module;

import com.norrenia.home.module.service.HomeService;
import com.norrenia.modulecommon.home.IHomeService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class HomeModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IHomeService.class, new HomeService());
    }
}
