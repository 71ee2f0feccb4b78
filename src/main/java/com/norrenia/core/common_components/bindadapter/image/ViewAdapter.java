package com.norrenia.core.common_components.bindadapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapter of the layouts' image views: loads the URL, with the optional placeholder and
 * error images.
 */
public class ViewAdapter {

    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes));
        (centerCrop ? request.centerCrop() : request).into(imageView);
    }
}
