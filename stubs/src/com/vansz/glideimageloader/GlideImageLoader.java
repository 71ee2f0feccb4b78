// Stand-in for Transferee's Glide loader (com.vansz.glideimageloader, not served): loads through Glide.
package com.vansz.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hitomi.tilibrary.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, int placeholder, int errorPlaceholder) {
        Glide.with(context).load(imageUrl).apply(new RequestOptions().placeholder(placeholder).error(errorPlaceholder)).into(imageView);
    }
}
