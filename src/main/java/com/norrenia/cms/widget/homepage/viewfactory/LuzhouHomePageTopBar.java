package com.norrenia.cms.widget.homepage.viewfactory;

import android.content.Context;

import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;

/**
 * The home top bar of this build: the common one.
 */
public class LuzhouHomePageTopBar extends BaviewHomePageTopBar {

    public LuzhouHomePageTopBar(Context context, ImportNewsFragment importNewsFragment) {
        super(context, importNewsFragment);
    }
}
