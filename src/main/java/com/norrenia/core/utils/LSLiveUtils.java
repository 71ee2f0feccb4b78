package com.norrenia.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norrenia.core.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;

/**
 * Shared bits of the live and user views.
 */
public class LSLiveUtils {

    /**
     * The user's avatar; the default one for an empty URL or while it loads or fails.
     */
    public static void showUserLogoImage(Context context, ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_default_user);
            return;
        }
        ImageManager.getImageLoader().loadImage(view, url, new ImageOptions.Builder()
                .setPlaceholderId(R.drawable.icon_default_user)
                .setErrorId(R.drawable.icon_default_user)
                .build());
    }
}
