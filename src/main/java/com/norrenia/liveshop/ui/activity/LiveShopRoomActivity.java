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
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.dialog.BoosterDialog;
import com.norrenia.liveshop.ui.dialog.CommodityListDialog;
import com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog;
import com.norrenia.liveshop.ui.dialog.RechargeListDialog;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import io.reactivex.disposables.Disposable;

/**
 * A show's room: plays its stream (the recording of an ended show) and opens its commodities,
 * lottery conditions, recharge and invitation ranking.
 */
public class LiveShopRoomActivity extends AppCompatActivity {
    public static final String KEY_SHOW_ID = "show_id";
    public static final String KEY_PORTRAIT = "portrait";

    private VideoView videoView;
    private Disposable loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_PORTRAIT, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_live_shop_room);
        videoView = findViewById(R.id.live_video);
        long showId = getIntent().getLongExtra(KEY_SHOW_ID, 0);
        findViewById(R.id.live_commodities).setOnClickListener(v -> new CommodityListDialog(this, showId).show());
        findViewById(R.id.live_lottery).setOnClickListener(v -> new LotteryConditionListDialog(this, showId).show());
        findViewById(R.id.live_recharge).setOnClickListener(v -> new RechargeListDialog(this).show());
        findViewById(R.id.live_booster).setOnClickListener(v -> new BoosterDialog(this, showId).show());
        try {
            loading = RouteCenter.liveShopRouter().getLiveInfoDetails(showId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(this::play, Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play(LiveInfoDetailBean bean) {
        ((TextView) findViewById(R.id.live_title)).setText(bean.getTitle());
        String url = bean.getState() == 3 && bean.getPlaybackInfo() != null ? bean.getPlaybackInfo().getUrl() : bean.getPlay_url();
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.dispose();
        }
        videoView.stopPlayback();
    }
}
