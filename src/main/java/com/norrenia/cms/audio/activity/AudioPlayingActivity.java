/*
 * Shows the title, description and thumbnail of the FloatViewEntity passed in the intent. One
 * button drives the shared MusicAudioPlayMgrIjk singleton, pausing it or restarting it, and its
 * label is refreshed from the player once at creation and after each tap.
 */
package com.norrenia.cms.audio.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrenia.cms.R;
import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.core.utils.audioplayer.MusicAudioPlayMgrIjk;

/**
 * The audio playing in the in-app player (extra "entity"; "entities" is its play list), with its
 * picture and a button that pauses or goes on playing it.
 */
public class AudioPlayingActivity extends BaseActivity {
    private TextView textPlay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_playing);
        // The extra is cast and used with no null check, so every launch of this activity needs to
        // carry an "entity".
        FloatViewEntity entity = (FloatViewEntity) getIntent().getSerializableExtra("entity");
        ((TextView) findViewById(R.id.audio_title)).setText(entity.getTitle());
        ((TextView) findViewById(R.id.audio_desc)).setText(entity.getDesc());
        ImageManager.getImageLoader().loadImage((ImageView) findViewById(R.id.audio_thumb), entity.getThumbUrl());
        findViewById(R.id.audio_back).setOnClickListener(v -> finish());
        textPlay = findViewById(R.id.audio_play);
        textPlay.setOnClickListener(v -> {
            MusicAudioPlayMgrIjk player = MusicAudioPlayMgrIjk.getInstance();
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.restart();
            }
            // The label is read back from the player rather than taken from the branch that ran,
            // so it shows whatever state pause or restart actually left.
            showState();
        });
        showState();
    }

    private void showState() {
        textPlay.setText(MusicAudioPlayMgrIjk.getInstance().isPlaying() ? R.string.cms_pause : R.string.cms_play);
    }
}
