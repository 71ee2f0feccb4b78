/*
 * Assorted view helpers: tinting the system bars through SystemBarTintManager, loading images
 * through the shared ImageManager loader with or without options, and converting dp and screen
 * width.
 */
package com.norrenia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;

public class Util {

    /**
     * Makes the window's bars translucent and tinted with the given colour.
     */
    public static SystemBarTintManager applyKitKatTranslucency(Activity activity, int color, boolean enabled) {
        // This flag lets the window draw the bar backgrounds itself, which the bar colours set by
        // the tint manager need in order to show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        SystemBarTintManager manager = new SystemBarTintManager(activity);
        // The colour is stored before the enable calls because they read it at the moment they are
        // made.
        manager.setTintColor(color);
        manager.setStatusBarTintEnabled(enabled);
        manager.setNavigationBarTintEnabled(enabled);
        return manager;
    }

    /**
     * With null options the loader's own defaults apply.
     */
    public static void LoadThumebImage(ImageView view, String url, ImageOptions options) {
        if (options == null) {
            ImageManager.getImageLoader().loadImage(view, url);
        } else {
            ImageManager.getImageLoader().loadImage(view, url, options);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Rounds to nearest: 3 dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads the URL with the options, or without them showing errorRes when it fails; with
     * centerCrop the picture fills the view.
     */
    public static void LoadImageErrorUrl(ImageView view, String url, ImageOptions options, int errorRes, boolean centerCrop) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Options that are passed take precedence, and errorRes is then ignored; errorRes becomes
        // the error picture only when options is null.
        ImageManager.getImageLoader().loadImage(view, url, options != null ? options : new ImageOptions.Builder().setErrorId(errorRes).build());
    }
}
