/*
 * A process-wide singleton that carries values from one screen to another: one component sets the
 * pop-up ad, its show flag, the ad link or the upload result, and another reads them later.
 * Reading clears nothing, so each value stays until it is overwritten.
 */
package com.norrenia.core.utils;

import com.norrenia.videoijkplayer.media.MediaItem;

/**
 * Holds the pop-up ad and the ad link that wait for the main tab, and the result of the last
 * upload.
 */
public class PictureManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final PictureManager instance = new PictureManager();
    private MediaItem popAdsware;
    private boolean isshowAd;
    private String adPath;
    private boolean uploadOk;
    private String uploadMsg;

    public static PictureManager getInstance() {
        return instance;
    }

    public MediaItem getPopAdsware() {
        return popAdsware;
    }

    public void setPopAdsware(MediaItem popAdsware) {
        this.popAdsware = popAdsware;
    }

    public boolean isIsshowAd() {
        return isshowAd;
    }

    public void setIsshowAd(boolean isshowAd) {
        this.isshowAd = isshowAd;
    }

    public String getAdPath() {
        return adPath;
    }

    public void setAdPath(String adPath) {
        this.adPath = adPath;
    }

    /**
     * Sets both upload fields in one call, so the flag and its message describe the same upload.
     */
    public void setUploadResult(boolean ok, String msg) {
        uploadOk = ok;
        uploadMsg = msg;
    }

    public boolean isUploadOk() {
        return uploadOk;
    }

    public String getUploadMsg() {
        return uploadMsg;
    }
}
