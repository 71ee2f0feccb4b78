package com.norrenia.usercenter.api.followed;

import android.content.Context;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.usercenter.api.UserCenterApi;

/**
 * Whether the signed-in user follows another user, and following or unfollowing them.
 */
public class FollowedManager {
    private Context context;

    public FollowedManager(Context context) {
        this.context = context;
    }

    public void isFollowed(long userId, DataRequest.DataCallback<Boolean> callback) {
        UserCenterApi.api().isFollowed(userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(followed -> callback.onSuccess(false, followed),
                        throwable -> callback.onFail(UserCenterApi.toApiException(throwable)));
    }

    /**
     * Unfollows the user when isFollowed, else follows them; callback gets whether the user is
     * followed afterwards.
     */
    public void followOrCancel(boolean isFollowed, DataRequest.DataCallback<Boolean> callback, long userId) {
        (isFollowed ? UserCenterApi.api().cancelFollow(userId) : UserCenterApi.api().follow(userId))
                .compose(Transformer.switchSchedulers())
                .subscribe(answer -> callback.onSuccess(false, !isFollowed),
                        throwable -> callback.onFail(UserCenterApi.toApiException(throwable)));
    }
}
