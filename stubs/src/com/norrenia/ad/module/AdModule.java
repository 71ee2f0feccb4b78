// Stand-in for the ad module (an ad service, not rebuilt): it registers the ad service below.
package com.norrenia.ad.module;

import com.norrenia.ad.module.service.AdService;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class AdModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IAdService.class, new AdService());
    }
}
