package com.norrenia.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toastMsgFunction(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
