/*
 * Message-centre service: opens its screen and routes a message error, each from a Context.
 */
package com.norrenia.modulecommon.messagecenter;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;

public interface IMessageCenterService extends BaseService {

    void startMessageAct(Context context);

    void routeMessageError(Context context);
}
