package com.norrenia.procamera.module;

import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.procamera.module.service.ProcameraService;

public class ProcameraModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IProcameraService.class, new ProcameraService());
    }
}
