/*
 * Shows short toasts, each through toastMsgFunction: the message of an ApiException, or fixed
 * Chinese texts for comment feedback.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.ds.http.exception.ApiException;

public class ToastUtils {

    public static void toastMsgFunction(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This ApiException is the one from com.ds.http, not the core exception type that StringUtil
     * throws.
     */
    public static void toastApiexceFunction(Context context, ApiException e) {
        toastMsgFunction(context, e.getMessage());
    }

    public static void toastCommendWaitExmainFunction(Context context) {
        toastMsgFunction(context, "评论已提交，审核通过后显示");
    }

    public static void toastNoContentCommendFunction(Context context) {
        toastMsgFunction(context, "评论内容不能为空");
    }
}
