package com.norrenia.liveshop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrenia.liveshop.app.ILiveInfoBean;
import com.norrenia.liveshop.ui.activity.LiveShopRoomActivity;

public class CommonHelper {

    public static void goLiveRoom(Activity activity, ILiveInfoBean liveInfoBean) {
        goLiveShopRoom(activity, liveInfoBean.getId(), liveInfoBean.isPrivacy(), liveInfoBean.isPortrait());
    }

    /**
     * Opens the show's live room; isPortrait keeps the room upright. The room asks for no pass for
     * a private show (isPrivacy).
     */
    public static void goLiveShopRoom(Context context, long showId, boolean isPrivacy, boolean isPortrait) {
        Intent intent = new Intent(context, LiveShopRoomActivity.class);
        intent.putExtra(LiveShopRoomActivity.KEY_SHOW_ID, showId);
        intent.putExtra(LiveShopRoomActivity.KEY_PORTRAIT, isPortrait);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
