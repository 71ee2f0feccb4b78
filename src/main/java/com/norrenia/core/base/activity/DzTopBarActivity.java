package com.norrenia.core.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A fragment, named by class, under the white top bar; the fragment gets the intent's extras as
 * its arguments.
 */
public class DzTopBarActivity extends DefaultFragmentActivity {

    /**
     * The extras that give the bar its title and, unless 0, its right icon.
     */
    public static Bundle getTitleBundle(int rightIcon, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title == null ? "" : title);
        bundle.putInt(KEY_RIGHT_ICON, rightIcon);
        return bundle;
    }

    public static void start(Context context, String fragmentName, Intent intent) {
        intent.setClass(context, DzTopBarActivity.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        intent.putExtra(KEY_ARGS, intent.getExtras());
        context.startActivity(intent);
    }
}
