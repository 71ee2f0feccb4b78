package com.norrenia.core.widget;

/**
 * RecyclerView's item animator without the cross-fade of changed rows, so a row refreshed in place
 * does not flicker.
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    public DefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
