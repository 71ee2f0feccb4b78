/*
 * Looks up each service interface by type in the shared ModuleContext on every call and keeps no
 * reference of its own. A service can therefore be found only after its module's onCreate has
 * registered it, as MessagecenterModule does for IMessageCenterService.
 */
package com.norrenia.modulecommon;

import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.liveshop.ILiveshopService;
import com.norrenia.modulecommon.login.ILoginService;
import com.norrenia.modulecommon.messagecenter.IMessageCenterService;
import com.norrenia.modulecommon.report.IReportService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulehub.ModuleContext;

/**
 * The services of other modules, as the modules registered them.
 */
public class RouteCenter {

    public static ICmsService cmsRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(ICmsService.class);
    }

    /**
     * LiveSearchFragment calls a method straight on this result, so the live shop module must have
     * registered its service before a row is tapped.
     */
    public static ILiveshopService liveShopRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(ILiveshopService.class);
    }

    public static ILoginService loginRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(ILoginService.class);
    }

    public static IMessageCenterService messageCenterRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(IMessageCenterService.class);
    }

    public static IReportService reportRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(IReportService.class);
    }

    public static IUserCenterService userCenterRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(IUserCenterService.class);
    }
}
