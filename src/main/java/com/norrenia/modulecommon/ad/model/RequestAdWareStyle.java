/*
 * Distinct int codes naming where an ad is shown.
 */
package com.norrenia.modulecommon.ad.model;

public class RequestAdWareStyle {
    public static final int STYLE_POP = 1;
    public static final int STYLE_CMS_CONTENT_DETAILS = 2;
}
