/*
 * A view that pulses vertically: one ObjectAnimator scales it between full height and 30% and back
 * again, until stopAnim.
 */
package com.norrenia.home.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that beats while the radio plays.
 */
public class BeatLoadView extends View {
    private final ObjectAnimator animator;

    public BeatLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.3f);
        animator.setDuration(400);
        // Infinite repeat with reverse gives 1 → 0.3 → 1 every 800 ms.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startAnim() {
        animator.start();
    }

    public void stopAnim() {
        animator.cancel();
        // cancel leaves scaleY wherever the animation stopped, so it is reset to full height.
        setScaleY(1f);
    }
}
