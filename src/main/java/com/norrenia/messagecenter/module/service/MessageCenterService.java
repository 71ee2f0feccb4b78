package com.norrenia.messagecenter.module.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norrenia.modulecommon.messagecenter.IMessageCenterService;

/**
 * The message centre: it has no push channel in this build, and tells the user when a message
 * points at content that cannot be opened.
 */
public class MessageCenterService implements IMessageCenterService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startMessageAct(Context context) {
        Log.d("MessageCenterService", "no push channel in this build");
    }

    @Override
    public void routeMessageError(Context context) {
        Toast.makeText(context, "内容不存在或已删除", Toast.LENGTH_SHORT).show();
    }
}
