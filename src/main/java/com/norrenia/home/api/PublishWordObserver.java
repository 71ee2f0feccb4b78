/*
 * Forwards each publish result, its success flag and message, unchanged to the FileUploadProgress
 * given at construction.
 */
package com.norrenia.home.api;

import com.norrenia.core.common_components.PublishDataManager;
import com.norrenia.core.common_components.uploadfile.upload.FileUploadProgress;

/**
 * Shows the result of a publish in the upload bar.
 */
public class PublishWordObserver implements PublishDataManager.PostWordObserver {
    /**
     * Every onPostResult goes to this one instance for the observer's whole life.
     */
    private final FileUploadProgress fileUploadProgress;

    public PublishWordObserver(FileUploadProgress fileUploadProgress) {
        this.fileUploadProgress = fileUploadProgress;
    }

    @Override
    public void onPostResult(boolean success, String msg) {
        fileUploadProgress.onUploadResult(success, msg);
    }
}
