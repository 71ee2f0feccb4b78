package com.norrenia.cms.ui.fragment.party_building;

import android.content.Context;

import com.norrenia.modulecommon.RouteCenter;

/**
 * Opens CMS contents from the other lists.
 */
public class GoCmsUtils {

    /**
     * Fetches the content of this id and opens it by its type.
     */
    public static void goCotentInfo(long contentId, Context context) {
        RouteCenter.cmsRouter().routeContentDetails(context, contentId);
    }
}
