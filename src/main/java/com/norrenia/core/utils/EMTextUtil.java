package com.norrenia.core.utils;

/**
 * Search results mark the words found with &lt;em&gt;; shown through Html.fromHtml they are
 * coloured.
 */
public class EMTextUtil {
    private static final String EM_COLOR = "#E62E2E";

    public static String getShowTitleHtmlString(String title) {
        if (title == null) {
            return "";
        }
        return title.replace("<em>", "<font color=\"" + EM_COLOR + "\">").replace("</em>", "</font>");
    }
}
