/*
 * A bar that is inflated once and added to the container on the first progress or result call, so
 * setProgressContainer must be called first. Progress events set the bar and the percentage text.
 * onUploadResult shows the final state and removes the bar two seconds later.
 */
package com.norrenia.core.common_components.uploadfile.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.core.common_components.PublishDataManager;

/**
 * A bar at the top of the container that shows an upload's percentage and then its result.
 */
public class FileUploadProgress implements PublishDataManager.UploadPercentListener {
    private final View bar;
    private final ProgressBar progressBar;
    private final TextView text;
    private RelativeLayout container;

    public FileUploadProgress(Context context) {
        // Inflated without a parent so that show can attach it with its own full-width layout
        // parameters.
        bar = LayoutInflater.from(context).inflate(R.layout.upload_progress_bar, null);
        progressBar = bar.findViewById(R.id.upload_progress);
        text = bar.findViewById(R.id.upload_text);
    }

    public void setProgressContainer(RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onUploadPercent(int percent) {
        show();
        progressBar.setProgress(percent);
        text.setText("上传中 " + percent + "%");
    }

    public void onUploadResult(boolean success, String msg) {
        show();
        // A failed result sets the bar back to 0 instead of leaving the last percentage.
        progressBar.setProgress(success ? 100 : 0);
        text.setText(success ? "发布成功" : "发布失败: " + msg);
        bar.postDelayed(() -> container.removeView(bar), 2000);
    }

    private void show() {
        // A bar that already has a parent is attached, so repeated progress calls do not add it a
        // second time.
        if (bar.getParent() == null) {
            container.addView(bar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
