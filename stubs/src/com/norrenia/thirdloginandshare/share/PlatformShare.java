// Stand-in for the WeChat, QQ and Weibo share SDKs (not served): it only says that sharing to the
// platform is not available here.
package com.norrenia.thirdloginandshare.share;

import android.content.Context;

import com.norrenia.core.utils.ToastUtils;

public class PlatformShare extends AbsShare {

    public PlatformShare(Context context, SharePlatform platform) {
        super(context, platform);
    }

    @Override
    public void share(ShareContent content) {
        ToastUtils.toastMsgFunction(context, platform.getTitle() + "分享在此不可用");
    }
}
