package com.norrenia.home.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.home.ui.activity.MainTabActivity;

/**
 * The welcome page that follows the splash when a home ad is cached; it goes on to the main tab.
 */
public class WelcomeAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
