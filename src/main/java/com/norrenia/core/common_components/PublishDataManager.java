/*
 * A lazily created singleton that subscribes to two RxBus streams when it is built. A MessageData
 * with the progress key passes its percentage to the upload listener. An Intent with the
 * completion action makes the post observer read the success flag and message from PictureManager.
 * Each listener is a single slot that its setter replaces. The filters drop any event that arrives
 * while its slot is null.
 */
package com.norrenia.core.common_components;

import android.content.Intent;

import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.MessageData;
import com.norrenia.core.utils.PictureManager;

/**
 * Hands the upload progress and the result of a publish, as they come over RxBus, to the views
 * that show them.
 */
public class PublishDataManager {
    public static final String RX_UPFILE_PROGRESS_MSG = "com.ds.app.util.Rx_UPFILE_PROGRESS_MSG";
    /**
     * The action string ends with a space, and matching uses equals. A sender must therefore use
     * this constant exactly as it is.
     */
    public static final String UPLOAD_COMPLATE_OK = "com.ds.app.util.IntentConstants_UPLOAD_COMPLATE_OK ";
    private static PublishDataManager instance;
    private PostWordObserver postWordObserver;
    private UploadPercentListener uploadPercentListener;

    public interface PostWordObserver {
        void onPostResult(boolean success, String msg);
    }

    public interface UploadPercentListener {
        void onUploadPercent(int percent);
    }

    /**
     * Synchronized so that two threads cannot each build an instance, which would subscribe to the
     * bus twice.
     */
    public static synchronized PublishDataManager getInstance() {
        if (instance == null) {
            instance = new PublishDataManager();
        }
        return instance;
    }

    private PublishDataManager() {
        RxBus.getInstance().toObserverable(MessageData.class)
                .filter(message -> RX_UPFILE_PROGRESS_MSG.equals(message.key) && uploadPercentListener != null)
                .subscribe(message -> uploadPercentListener.onUploadPercent(((MessageData.upFileDate) message.data).progress));
        RxBus.getInstance().toObserverable(Intent.class)
                .filter(intent -> UPLOAD_COMPLATE_OK.equals(intent.getAction()) && postWordObserver != null)
                .subscribe(intent -> postWordObserver.onPostResult(PictureManager.getInstance().isUploadOk(),
                        PictureManager.getInstance().getUploadMsg()));
    }

    public void setPostWordObserver(PostWordObserver postWordObserver) {
        this.postWordObserver = postWordObserver;
    }

    public void setUploadPercentListener(UploadPercentListener uploadPercentListener) {
        this.uploadPercentListener = uploadPercentListener;
    }
}
