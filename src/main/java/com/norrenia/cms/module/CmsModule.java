/*
 * When the module host calls onCreate, registers a new CmsService as the implementation of
 * ICmsService, so other code can reach it through that interface.
 */
package com.norrenia.cms.module;

import com.norrenia.cms.module.service.CmsService;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class CmsModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(ICmsService.class, new CmsService());
    }
}
