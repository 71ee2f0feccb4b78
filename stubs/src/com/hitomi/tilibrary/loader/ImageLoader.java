// Stand-in for Transferee's image loader contract (com.hitomi.tilibrary, not served).
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {

    /**
     * Shows the image of the address in the view; errorPlaceholder when it can't be had.
     */
    void showImage(String imageUrl, ImageView imageView, int placeholder, int errorPlaceholder);
}
