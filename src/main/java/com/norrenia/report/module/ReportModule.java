/*
 * Registers a ReportService as the IReportService when the module hub creates this module at
 * application start.
 */
package com.norrenia.report.module;

import com.norrenia.modulecommon.report.IReportService;
import com.norrenia.modulehub.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.report.module.service.ReportService;

public class ReportModule extends BaseModule {

    @Override
    public void onCreate(ModuleContext context) {
        context.registerService(IReportService.class, new ReportService());
    }
}
