/*
 * Registers a ServiceAccountsService as the IServiceAccountsService when the module hub creates
 * this module at application start.
 */
package com.norrenia.serviceaccounts.module;

import com.norrenia.modulecommon.serviceaccounts.IServiceAccountsService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.serviceaccounts.module.service.ServiceAccountsService;

public class ServiceAccountModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IServiceAccountsService.class, new ServiceAccountsService());
    }
}
