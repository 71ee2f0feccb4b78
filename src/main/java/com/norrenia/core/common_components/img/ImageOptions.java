/*
 * Options for ImageManager.loadImage, filled in through Builder. The fields are package-private,
 * so ImageManager reads them directly, and any value not set stays null or 0.
 */
package com.norrenia.core.common_components.img;

import android.util.Size;

public class ImageOptions {
    Size size;
    int placeholderId;
    int errorId;

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setSize(Size size) {
            options.size = size;
            return this;
        }

        public Builder setPlaceholderId(int placeholderId) {
            options.placeholderId = placeholderId;
            return this;
        }

        public Builder setErrorId(int errorId) {
            options.errorId = errorId;
            return this;
        }

        /**
         * Returns the same instance on every call, so a setter called after build changes options
         * that were already handed out.
         */
        public ImageOptions build() {
            return options;
        }
    }
}
