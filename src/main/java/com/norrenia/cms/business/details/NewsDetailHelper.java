package com.norrenia.cms.business.details;

import android.content.Context;

import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

/**
 * Opens the details of contents.
 */
public class NewsDetailHelper {
    private final Context mContext;

    public NewsDetailHelper(Context context) {
        mContext = context;
    }

    /**
     * Opens the screen the content's type leads to.
     */
    public void goDetail(ContentCmsEntry entry) {
        NavigationManager.navigation(mContext, entry);
    }
}
