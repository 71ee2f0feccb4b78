/*
 * A frame the user can drag and that snaps to an edge. onInterceptTouchEvent lets taps reach the
 * children until the finger passes the touch slop, then takes over the gesture. onTouchEvent moves
 * the view by translation and, on release, either animates it to the left or right edge of its
 * parent or reports a tap to the listener. isMove is shared by both handlers to tell a drag from a
 * tap, and downX and downY hold the last raw touch point.
 */
package com.norrenia.core.widget.floatingVIew;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view the user can drag around; when let go it moves to the nearer side edge.
 */
public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean isMove;
    MagnetViewListener listener;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * True while, and after, the last touch was a drag rather than a tap.
     */
    public boolean getIsMove() {
        return isMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            isMove = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true once past the slop takes the rest of the gesture from the children,
            // which then receive a cancel.
            isMove = Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
        }
        return isMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                isMove = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started it stays a drag until the next down event.
                isMove = isMove || Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
                if (isMove) {
                    // Moves by the raw delta since the last event, then resets the reference point
                    // so the deltas add up. Raw coordinates are screen-based, so they do not shift
                    // as the view itself moves.
                    setTranslationX(getTranslationX() + event.getRawX() - downX);
                    setTranslationY(getTranslationY() + event.getRawY() - downY);
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isMove) {
                    View parent = (View) getParent();
                    // Compares the view's centre with the parent's. A 100 px view at x 300 in a
                    // 1080 px parent has its centre at 350, which is less than 540, so it snaps to
                    // x 0.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    // Only x is animated; the vertical position stays where the drag left it.
                    animate().x(left ? 0 : parent.getWidth() - getWidth()).start();
                } else if (listener != null) {
                    listener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
