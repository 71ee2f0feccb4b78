/*
 * Wraps a PopupWindow that is set up through a fluent builder. The builder collects the context,
 * content view, size and dimming options, and create passes them to the private constructor, which
 * builds a focusable pop-up that can be touched outside. When dimming is on, showAtLocation lowers
 * the host window's alpha first. The dismiss listener set in the constructor puts the alpha back
 * to 1 on every dismiss, whichever way the pop-up goes. Dimming only takes effect when the context
 * is an Activity.
 */
package com.norrenia.core.widget.procamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by PopupWindowBuilder. With the dark background on, the host activity's
 * window is dimmed to the given alpha while the pop-up shows and restored when it goes.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Sets a fully transparent background drawable (colour 0) next to outside-touchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // This runs on every dismiss path, not only dissmiss, so the dim set in showAtLocation
        // cannot outlive the pop-up.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing, so the window is already dark when the pop-up appears; with the
        // default 0.7 the activity draws at 70% opacity.
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Any other Context, such as an application context, skips the change silently, and the
        // pop-up then shows without dimming.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // The edited attributes only take effect once they are written back with
            // setAttributes.
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        /**
         * Used only after enableBackgroundDark(true); this is the level when setBgDarkAlpha is
         * never called.
         */
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            this.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
