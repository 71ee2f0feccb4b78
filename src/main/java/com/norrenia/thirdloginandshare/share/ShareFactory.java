/*
 * Every platform gets a PlatformShare, which is handed the chosen platform.
 */
package com.norrenia.thirdloginandshare.share;

import android.content.Context;

public class ShareFactory {

    public static AbsShare createShare(Context context, SharePlatform platform) {
        return new PlatformShare(context, platform);
    }
}
