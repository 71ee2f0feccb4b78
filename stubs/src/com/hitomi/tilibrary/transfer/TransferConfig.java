// Stand-in for Transferee's viewer settings (com.hitomi.tilibrary, not served).
package com.hitomi.tilibrary.transfer;

import android.view.View;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.List;

public class TransferConfig {
    List<String> sourceUrlList;
    int missPlaceHolder;
    int errorPlaceHolder;
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;
    ImageLoader imageLoader;
    int backgroundColor;
    long duration;
    int offscreenPageLimit;
    int nowThumbnailIndex;
    View customView;

    public static Builder build() {
        return new Builder();
    }

    public List<String> getSourceUrlList() {
        return sourceUrlList;
    }

    /**
     * The index of the image on show.
     */
    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    /**
     * A view laid over the images.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceUrlList(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList;
            return this;
        }

        public Builder setMissPlaceHolder(int missPlaceHolder) {
            config.missPlaceHolder = missPlaceHolder;
            return this;
        }

        public Builder setErrorPlaceHolder(int errorPlaceHolder) {
            config.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            config.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Stored but never read by this stub's Transferee, which opens and closes with no
         * animation.
         */
        public Builder setDuration(long duration) {
            config.duration = duration;
            return this;
        }

        public Builder setOffscreenPageLimit(int offscreenPageLimit) {
            config.offscreenPageLimit = offscreenPageLimit;
            return this;
        }

        public Builder setNowThumbnailIndex(int nowThumbnailIndex) {
            config.nowThumbnailIndex = nowThumbnailIndex;
            return this;
        }

        public TransferConfig create() {
            // Hands out the builder's single config, so setters called after create still change
            // it. BRVAH-style builders in Transferee build a fresh config instead.
            return config;
        }
    }
}
