package com.norrenia.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * A picture cut to a circle, e.g. a user's avatar.
 */
public class CircleButtonEx extends QMUIRadiusImageView2 {

    public CircleButtonEx(Context context) {
        this(context, null);
    }

    public CircleButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircle(true);
    }
}
