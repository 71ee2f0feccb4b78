package com.norrenia.usercenter.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.usercenter.api.UserCenterApi;

/**
 * Pop-up telling the points the day's sign-in brought.
 */
public class QianDaoPopwindow extends PopupWindow {
    private final TextView message;

    public QianDaoPopwindow(Activity activity) {
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        message = (TextView) getContentView();
        message.setPadding(48, 32, 48, 32);
        message.setTextColor(Color.WHITE);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
    }

    /**
     * Signs the signed-in user in for the day and shows the points over contentView; nothing shows
     * when nobody is signed in or the day's sign-in was done.
     */
    public void autoQianDao(Activity activity, View contentView) {
        if (!AppUserManager.getInstance().isLogin()) {
            return;
        }
        UserCenterApi.api().signIn()
                .compose(Transformer.switchSchedulers())
                .subscribe(answer -> {
                    if (!activity.isFinishing()) {
                        message.setText("签到成功 +" + answer.get("points").getAsInt() + "积分，已签到" + answer.get("days").getAsInt() + "天");
                        showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    }
                }, throwable -> Log.d("QianDaoPopwindow", "no sign-in: " + UserCenterApi.toApiException(throwable).getMessage()));
    }
}
