/*
 * Service contract that opens the report flow for one item, given its ReportType, id and title.
 */
package com.norrenia.modulecommon.report;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.report.model.ReportType;

public interface IReportService extends BaseService {

    void navigationReport(Context context, ReportType type, long id, String title);
}
