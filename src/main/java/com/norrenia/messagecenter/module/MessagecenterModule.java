/*
 * Registers a new MessageCenterService under IMessageCenterService when the module is created, so
 * that RouteCenter.messageCenterRouter can look it up.
 */
package com.norrenia.messagecenter.module;

import com.norrenia.messagecenter.module.service.MessageCenterService;
import com.norrenia.modulecommon.messagecenter.IMessageCenterService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;

public class MessagecenterModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IMessageCenterService.class, new MessageCenterService());
    }
}
