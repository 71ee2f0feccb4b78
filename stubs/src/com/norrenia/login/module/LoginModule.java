// Stand-in for the login module (a sign-in service, not rebuilt): it registers the login service below.
package com.norrenia.login.module;

import com.norrenia.login.module.service.LoginService;
import com.norrenia.modulecommon.login.ILoginService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class LoginModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(ILoginService.class, new LoginService());
    }
}
