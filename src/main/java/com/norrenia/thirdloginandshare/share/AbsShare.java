package com.norrenia.thirdloginandshare.share;

import android.content.Context;

/**
 * One share to one platform. The platform's own step (its SDK) is done by the subclass.
 */
public abstract class AbsShare {
    protected final Context context;
    protected final SharePlatform platform;

    protected AbsShare(Context context, SharePlatform platform) {
        this.context = context;
        this.platform = platform;
    }

    public abstract void share(ShareContent content);
}
