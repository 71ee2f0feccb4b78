package com.norrenia.modulecommon.cms.model;

import androidx.fragment.app.Fragment;

/**
 * One page of a column pager: its fragment and its tab title.
 */
public class ScrollItem {
    private final Fragment fragment;
    private final String itemTitle;

    public ScrollItem(Fragment fragment, String itemTitle) {
        this.fragment = fragment;
        this.itemTitle = itemTitle;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
