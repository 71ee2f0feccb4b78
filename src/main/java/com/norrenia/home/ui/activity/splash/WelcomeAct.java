package com.norrenia.home.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.utils.PictureManager;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulehub.ModuleContext;

/**
 * The welcome page that follows the splash when a home ad is cached: it shows the ad for its
 * duration, then goes on to the main tab. A tap on the ad goes on at once and leaves its link for
 * the main tab to open.
 */
public class WelcomeAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(image);
        ModuleContext.getInstance().getServiceInstanceByType(IAdService.class).getHomeAdCache(this, adsEntry -> {
            Glide.with(this).load(adsEntry.getAd().getPicture_url()).into(image);
            image.setOnClickListener(v -> {
                PictureManager.getInstance().setAdPath(adsEntry.getAd().getLink_url());
                PictureManager.getInstance().setIsshowAd(true);
                openMainTab();
            });
            image.postDelayed(this::openMainTab, adsEntry.getAd().getDuration() * 1000L);
        }, throwable -> openMainTab());
    }

    private void openMainTab() {
        if (!isFinishing()) {
            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        }
    }
}
