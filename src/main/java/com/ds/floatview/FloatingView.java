/*
 * Builder collects the layout, gravity, offsets, where the view floats and an optional show
 * listener. The constructor inflates the layout, makes wrap-content, non-focusable, translucent
 * window params and registers the view with FloatViewInit. show and hide add the view to the
 * WindowManager or remove it, and they track this in shown, so repeated calls do nothing. clear
 * hides the view and unregisters it.
 */
package com.ds.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A layout shown in its own window above the screens. Each time a screen comes to the front it is
 * shown if its show listener agrees, else hidden (FloatViewInit follows the screens).
 */
public class FloatingView {

    public interface ShowListener {
        boolean onShow();
    }

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private final ShowListener showListener;
    /**
     * True while the view is attached; it guards addView, which throws for a view that was already
     * added, and removeView for a view that is not attached.
     */
    private boolean shown;

    private FloatingView(Builder builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        view = LayoutInflater.from(builder.context).inflate(builder.resId, null);
        // OUT on Android 8.0 or later uses TYPE_APPLICATION_OVERLAY, which needs the
        // draw-over-apps permission; IN, or OUT on older versions, uses TYPE_APPLICATION.
        // FLAG_NOT_FOCUSABLE leaves key input to the window beneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                builder.floating == Floating.OUT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = builder.gravity;
        // These are offsets from the edge that gravity picks.
        params.x = builder.marginX;
        params.y = builder.marginY;
        showListener = builder.showListener;
        // Each built view is checked on every resume from here until clear.
        FloatViewInit.add(this);
    }

    void checkShow() {
        // With no listener, the view is shown on every resume.
        if (showListener == null || showListener.onShow()) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        if (!shown) {
            windowManager.addView(view, params);
            shown = true;
        }
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    public void clear() {
        hide();
        FloatViewInit.remove(this);
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private int gravity;
        private int resId;
        /**
         * Defaults to IN; gravity, the margins and resId stay 0 unless set, and resId must name a
         * layout before build inflates it.
         */
        private Floating floating = Floating.IN;
        private int marginX;
        private int marginY;
        private ShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setFloating(Floating floating) {
            this.floating = floating;
            return this;
        }

        public Builder setMarginX(int marginX) {
            this.marginX = marginX;
            return this;
        }

        public Builder setMarginY(int marginY) {
            this.marginY = marginY;
            return this;
        }

        public Builder setShowListener(ShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public FloatingView build() {
            return new FloatingView(this);
        }
    }
}
