/*
 * Wraps an activity's window to colour its status and navigation bars. setTintColor only stores a
 * colour, and each enable call applies the stored colour to one bar, or transparent when disabled.
 * The colour must therefore be set before enabling; if none is set it is 0, which is transparent.
 * SystemBarConfig reads the status bar height once, at construction.
 */
package com.norrenia.core.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Window;

/**
 * Tints the status and navigation bars of a translucent window.
 */
public class SystemBarTintManager {
    private final Window window;
    private final SystemBarConfig config;
    private int tintColor;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
        config = new SystemBarConfig(activity.getResources());
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        window.setStatusBarColor(enabled ? tintColor : Color.TRANSPARENT);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        window.setNavigationBarColor(enabled ? tintColor : Color.TRANSPARENT);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public static class SystemBarConfig {
        private final int statusBarHeight;

        SystemBarConfig(Resources res) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform dimension is absent, and the height then
            // falls back to 0.
            statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
