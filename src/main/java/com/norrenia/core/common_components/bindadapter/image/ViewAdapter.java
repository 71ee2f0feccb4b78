package com.norrenia.core.common_components.bindadapter.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;

/**
 * Binding adapters for pictures.
 */
public class ViewAdapter {

    /**
     * Loads the URL; placeholderRes and errorRes (0: none) show while it loads and when it fails,
     * centerCrop fills the view.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "errorRes", "centerCrop"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes, boolean centerCrop) {
        if (placeholderRes == 0 && errorRes == 0) {
            ImageManager.getImageLoader().loadImage(imageView, url, centerCrop);
            return;
        }
        if (centerCrop) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageManager.getImageLoader().loadImage(imageView, url, new ImageOptions.Builder()
                .setPlaceholderId(placeholderRes)
                .setErrorId(errorRes)
                .build());
    }
}
