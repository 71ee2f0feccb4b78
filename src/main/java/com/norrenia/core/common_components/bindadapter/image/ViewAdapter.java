package com.norrenia.core.common_components.bindadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;

public class ViewAdapter {

    /**
     * Loads the image of url into the view, cropped to fill it with centerCrop; placeholderRes and
     * errorRes, when not 0, show while loading and on failure. No url leaves the view as it is.
     */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes, boolean centerCrop) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (placeholderRes != 0 || errorRes != 0) {
            ImageManager.getImageLoader().loadImage(imageView, url, new ImageOptions.Builder().setPlaceholderId(placeholderRes).setErrorId(errorRes).build());
        } else {
            ImageManager.getImageLoader().loadImage(imageView, url, centerCrop);
        }
    }
}
