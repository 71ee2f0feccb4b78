/*
 * Opens a generic screen for a fragment given by class name. start puts the name and an argument
 * bundle in the intent. onCreate sets up the top bar only when a title extra is present. Then, on
 * a fresh start only, it creates the fragment through the fragment factory and adds it to the
 * container. DzTopBarActivity reuses it by passing a title bundle as extras.
 */
package com.norrenia.core.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.core.R;

/**
 * Hosts one fragment, named by class in the intent, with its arguments (KEY_ARGS, or else the
 * intent's extras). With a title the white top bar shows it, with a back button and the optional
 * right text or icon.
 */
public class DefaultFragmentActivity extends BaseActivity {
    public static final String KEY_FRAGMENT_NAME = "com.norrenia.lzcms.liveroom.DefaultFragmentActivity_fragment_name";
    public static final String KEY_ARGS = "DefaultFragmentActivity_args";
    public static final String KEY_TITLE = "DefaultFragmentActivity_title";
    public static final String KEY_RIGHT_TEXT = "DefaultFragmentActivity_right_text";
    public static final String KEY_RIGHT_ICON = "DefaultFragmentActivity_right_icon";

    public static void start(Context context, String fragmentName) {
        start(context, fragmentName, null);
    }

    /**
     * args may be null. The key is still put, so onCreate finds KEY_ARGS present and the fragment
     * gets null arguments instead of the intent's extras.
     */
    public static void start(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, DefaultFragmentActivity.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        intent.putExtra(KEY_ARGS, args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_fragment);
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        // A null title leaves the top bar as the layout has it. An empty title, as getTitleBundle
        // gives for null, still shows the bar.
        if (title != null) {
            findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.top_bar_title)).setText(title);
            findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());
            String rightText = intent.getStringExtra(KEY_RIGHT_TEXT);
            if (!TextUtils.isEmpty(rightText)) {
                TextView right = findViewById(R.id.top_bar_right_text);
                right.setVisibility(View.VISIBLE);
                right.setText(rightText);
            }
            // 0 is the no-icon value, matching getTitleBundle's rightIcon of 0.
            int rightIcon = intent.getIntExtra(KEY_RIGHT_ICON, 0);
            if (rightIcon != 0) {
                ImageView right = findViewById(R.id.top_bar_right_icon);
                right.setVisibility(View.VISIBLE);
                right.setImageResource(rightIcon);
            }
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), intent.getStringExtra(KEY_FRAGMENT_NAME));
            // Without KEY_ARGS the intent's own extras are the arguments.
            fragment.setArguments(intent.hasExtra(KEY_ARGS) ? intent.getBundleExtra(KEY_ARGS) : intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
