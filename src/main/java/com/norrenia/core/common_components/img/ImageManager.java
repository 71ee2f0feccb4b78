/*
 * An eager singleton that wraps Glide. Each loadImage overload ties the request to the ImageView
 * and differs only in the options it applies. getResourceType instead blocks on a submitted
 * request and returns the decoded resource. In ImageOptions, a missing size and ids of 0 leave the
 * matching option unset.
 */
package com.norrenia.core.common_components.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

/**
 * Loads images by URL through Glide.
 */
public class ImageManager {
    private static final ImageManager imageLoader = new ImageManager();

    public static ImageManager getImageLoader() {
        return imageLoader;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * A drawable of the app (an animated GIF plays).
     */
    public void loadImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    public void loadImage(ImageView view, String url, boolean centerCrop) {
        // centerCrop returns the same builder type, so either branch of the conditional can call
        // into.
        RequestBuilder<?> request = Glide.with(view).load(url);
        (centerCrop ? request.centerCrop() : request).into(view);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // Both sides must be positive. A Size of 0x300 is ignored, and the image keeps its own
        // dimensions.
        if (options.size != null && options.size.getWidth() > 0 && options.size.getHeight() > 0) {
            requestOptions = requestOptions.override(options.size.getWidth(), options.size.getHeight());
        }
        // Android never assigns resource id 0, so 0 here means no placeholder. The error check
        // below works the same way.
        if (options.placeholderId != 0) {
            requestOptions = requestOptions.placeholder(options.placeholderId);
        }
        if (options.errorId != 0) {
            requestOptions = requestOptions.error(options.errorId);
        }
        Glide.with(view).load(url).apply(requestOptions).into(view);
    }

    /**
     * Loads the URL as the given type, waiting for it; not on the main thread.
     */
    public <T> T getResourceType(Context context, Class<T> type, String url) throws ExecutionException, InterruptedException {
        // get() waits for the load and throws its failure wrapped in an ExecutionException.
        return Glide.with(context).as(type).load(url).submit().get();
    }
}
