package com.norrenia.usercenter.api.blacklist;

import android.content.Context;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.usercenter.api.UserCenterApi;

/**
 * The signed-in user's black list: users whose posts and messages they don't see.
 */
public class BlackListManager {
    private Context context;

    public BlackListManager(Context context) {
        this.context = context;
    }

    /**
     * listener is told with the user id and the server's answer, or the failure.
     */
    public void addToList(long uid, IHttpResponseListener listener) {
        UserCenterApi.api().addToBlackList(uid)
                .compose(Transformer.switchSchedulers())
                .subscribe(answer -> listener.onComplete(uid, answer),
                        throwable -> listener.onError(uid, UserCenterApi.toApiException(throwable)));
    }
}
