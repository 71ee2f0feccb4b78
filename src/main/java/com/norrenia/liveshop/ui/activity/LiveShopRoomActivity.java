/*
 * Starts from an intent carrying the show id and a portrait flag, locks the orientation if asked,
 * wires four buttons to dialogs, then fetches the show's details asynchronously. When the details
 * arrive, play stores them in detail and starts the video; invite later reads that same field to
 * fill the poster, so inviting before the load finishes gives a poster without cover, title or
 * time. The details request is held in loading and is disposed in onDestroy, along with stopping
 * playback.
 */
package com.norrenia.liveshop.ui.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.dialog.BoosterDialog;
import com.norrenia.liveshop.ui.dialog.CommodityListDialog;
import com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog;
import com.norrenia.liveshop.ui.dialog.RechargeListDialog;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import io.reactivex.disposables.Disposable;

/**
 * A show's room: plays its stream (the recording of an ended show) and opens its commodities,
 * lottery conditions, recharge and invitation ranking, from which the user invites others with
 * the show's poster.
 */
public class LiveShopRoomActivity extends AppCompatActivity {
    public static final String KEY_SHOW_ID = "show_id";
    public static final String KEY_PORTRAIT = "portrait";

    private VideoView videoView;
    private Disposable loading;
    private LiveInfoDetailBean detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so an intent without it leaves the orientation unlocked.
        if (getIntent().getBooleanExtra(KEY_PORTRAIT, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_live_shop_room);
        videoView = findViewById(R.id.live_video);
        // A missing extra gives 0, and that 0 is still passed on to the dialogs and the details
        // request.
        long showId = getIntent().getLongExtra(KEY_SHOW_ID, 0);
        findViewById(R.id.live_commodities).setOnClickListener(v -> new CommodityListDialog(this, showId).show());
        findViewById(R.id.live_lottery).setOnClickListener(v -> new LotteryConditionListDialog(this, showId).show());
        findViewById(R.id.live_recharge).setOnClickListener(v -> new RechargeListDialog(this).show());
        // The booster dialog's go button calls invite with the same show id; the clicked view is
        // ignored.
        findViewById(R.id.live_booster).setOnClickListener(v -> new BoosterDialog(this, showId, go -> invite(showId)).show());
        // The try catches only failures thrown while the request is built; errors of the request
        // itself reach printStackTrace through subscribe.
        try {
            loading = RouteCenter.liveShopRouter().getLiveInfoDetails(showId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(this::play, Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The invitation posters of the show, with the signed-in user, the show's time and address.
     */
    private void invite(long showId) {
        Bundle poster = new Bundle();
        poster.putString("avatar_url", AppUserManager.getInstance().getAvatarUrl());
        poster.putString("name", AppUserManager.getInstance().getUserNickName());
        if (detail != null) {
            poster.putString("cover_url", detail.getCover_url());
            poster.putString("title", detail.getTitle());
            poster.putLong("time", detail.getStart_time());
        }
        // The address is the mobile web root plus /shows/ and the id, e.g. id 42 gives the root
        // followed by /shows/42.
        poster.putString("address", AppApiManager.getInstance().getMobileWebUrl() + "/shows/" + showId);
        WhiteTopBarActRouter.routeAct(this, InvitationFragment.class.getName(), "邀请", "保存", poster);
    }

    private void play(LiveInfoDetailBean bean) {
        detail = bean;
        ((TextView) findViewById(R.id.live_title)).setText(bean.getTitle());
        // State 3 with playback info plays the recording's URL; every other case, including state
        // 3 without playback info, uses play_url.
        String url = bean.getState() == 3 && bean.getPlaybackInfo() != null ? bean.getPlaybackInfo().getUrl() : bean.getPlay_url();
        // A null or empty URL leaves the video idle rather than parsing it into a URI.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loading stays null when building the request threw, hence the check.
        if (loading != null) {
            loading.dispose();
        }
        videoView.stopPlayback();
    }
}
