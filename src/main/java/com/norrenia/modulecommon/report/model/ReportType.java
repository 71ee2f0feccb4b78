/*
 * Kinds of reportable item; cms_content is the only one.
 */
package com.norrenia.modulecommon.report.model;

public enum ReportType {
    cms_content
}
