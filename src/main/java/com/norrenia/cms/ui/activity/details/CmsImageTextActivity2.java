package com.norrenia.cms.ui.activity.details;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.cms.ui.activity.details.detail.CmsDetailActivity;

/**
 * The article screen of the other builds: the detail screen of the article whose id the intent
 * holds under "index".
 */
public class CmsImageTextActivity2 extends CmsDetailActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra(CMS_DETAIL_ID, getIntent().getLongExtra("index", -1));
        getIntent().putExtra(CMS_DETAIL_TYPE, false);
        super.onCreate(savedInstanceState);
    }
}
