package com.norrenia.usercenter.module;

import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.usercenter.module.service.UserCenterService;

/**
 * The user centre module: it registers the user centre service.
 */
public class UserCenterModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IUserCenterService.class, new UserCenterService());
    }
}
