// Stand-in for the login screen (sign-in is not rebuilt): it only says that sign-in is not available.
package com.norrenia.login.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrenia.core.base.activity.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(com.ds.app.R.string.login_unavailable);
        setContentView(text);
    }
}
