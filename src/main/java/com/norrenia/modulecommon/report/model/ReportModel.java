/*
 * Immutable bundle of what a report concerns: the item's ReportType, id and title, set once by the
 * constructor and matching IReportService.navigationReport's arguments.
 */
package com.norrenia.modulecommon.report.model;

public class ReportModel {
    private final ReportType reportType;
    private final long id;
    private final String title;

    public ReportModel(ReportType reportType, long id, String title) {
        this.reportType = reportType;
        this.id = id;
        this.title = title;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
