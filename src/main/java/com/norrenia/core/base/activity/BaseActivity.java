/*
 * Common base activity for the app's screens; it adds nothing to AppCompatActivity.
 */
package com.norrenia.core.base.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
