package com.norrenia.cms.widget.homepage.viewfactory;

import android.content.Context;

import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;

/**
 * The home top bar of this build: the common one.
 */
public class CCBNHomePageTopBar extends BaviewHomePageTopBar {

    public CCBNHomePageTopBar(Context context, ImportNewsFragment importNewsFragment) {
        super(context, importNewsFragment);
    }
}
