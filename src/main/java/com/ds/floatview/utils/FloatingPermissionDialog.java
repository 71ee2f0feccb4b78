/*
 * check calls hasPermission at once when Settings.canDrawOverlays is true; otherwise it shows a
 * QMUI message dialog with a cancel action and a go-to-settings action. The settings action
 * dismisses the dialog and calls requestPermission, so the caller opens the settings screen
 * itself, and cancelling calls neither callback.
 */
package com.ds.floatview.utils;

import android.app.Activity;
import android.provider.Settings;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Checks the permission to draw over other apps; without it, asks the user whether to grant it.
 */
public class FloatingPermissionDialog {

    public interface FloatingPermissionListener {
        void hasPermission();

        void requestPermission();
    }

    public static void check(Activity activity, FloatingPermissionListener listener) {
        if (Settings.canDrawOverlays(activity)) {
            listener.hasPermission();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("需要悬浮窗权限才能显示播放窗口")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("去设置", (dialog, index) -> {
                    dialog.dismiss();
                    listener.requestPermission();
                })
                .show();
    }
}
