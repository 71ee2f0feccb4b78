/*
 * Base for screens that move one video player view between containers.
 * addVideoPlayerToFullScreenContainer takes the player to full screen in landscape, and a
 * subclass's addVideoPlayerToContainer brings it back to its own portrait container. On each
 * resume the theme is checked against the saved one.
 */
package com.norrenia.core.base.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norrenia.core.R;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;

/**
 * A screen whose video player switches between its portrait layout and the full-screen layout
 * (ids portrait_layout and full_screen_layout), and that follows the saved theme.
 */
public abstract class AbsVideoScreenSwitchActivity extends BaseActivity implements ThemeMgr.ThemeChangedCallback {

    public abstract void addVideoPlayerToContainer(VideoAdwarePlayView videoPlayerView);

    public void addVideoPlayerToFullScreenContainer(VideoAdwarePlayView videoPlayerView) {
        // A view can have only one parent, so the player is taken out of its current container
        // before addView, which would otherwise throw.
        if (videoPlayerView.getParent() != null) {
            ((ViewGroup) videoPlayerView.getParent()).removeView(videoPlayerView);
        }
        ViewGroup fullScreen = findViewById(R.id.full_screen_layout);
        fullScreen.addView(videoPlayerView);
        fullScreen.setVisibility(View.VISIBLE);
        findViewById(R.id.portrait_layout).setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onThemeChanged(@NonNull LocalThemeConfig config) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Failures of the theme check are printed and swallowed, so resuming goes on without them.
        try {
            ThemeMgr.checkWhetherUpdateTheme(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
