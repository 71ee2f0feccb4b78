/*
 * Builds an Intent for DefaultFragmentActivity that carries the fragment's class name, an argument
 * bundle and the title, then starts it. Every overload ends in one of the two five-argument forms.
 * One adds a right-side text; the other adds a right-side icon. The shorter forms pass an empty
 * right text and no bundle.
 */
package com.norrenia.core.global_config.router_config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrenia.core.base.activity.DefaultFragmentActivity;

/**
 * Opens a fragment, named by class, in a screen with the white top bar.
 */
public class WhiteTopBarActRouter {

    public static void routeAct(Context context, String fragmentName, String title) {
        routeAct(context, fragmentName, title, "", null);
    }

    public static void routeAct(Context context, String fragmentName, String title, String rightText) {
        routeAct(context, fragmentName, title, rightText, null);
    }

    /**
     * The id reaches the fragment as the long argument "id".
     */
    public static void routeAct(Context context, String fragmentName, String title, String rightText, long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        routeAct(context, fragmentName, title, rightText, args);
    }

    public static void routeAct(Context context, String fragmentName, String title, String rightText, Bundle args) {
        // Only the right text is added here, under KEY_RIGHT_TEXT. The int overload adds
        // KEY_RIGHT_ICON instead, so one call never sets both.
        context.startActivity(intent(context, fragmentName, title, args).putExtra(DefaultFragmentActivity.KEY_RIGHT_TEXT, rightText));
    }

    public static void routeAct(Context context, String fragmentName, String title, int rightIcon, Bundle args) {
        context.startActivity(intent(context, fragmentName, title, args).putExtra(DefaultFragmentActivity.KEY_RIGHT_ICON, rightIcon));
    }

    private static Intent intent(Context context, String fragmentName, String title, Bundle args) {
        // A null title becomes an empty string, so the title extra is never null.
        return new Intent(context, DefaultFragmentActivity.class)
                .putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, fragmentName)
                .putExtra(DefaultFragmentActivity.KEY_ARGS, args)
                .putExtra(DefaultFragmentActivity.KEY_TITLE, title == null ? "" : title);
    }
}
