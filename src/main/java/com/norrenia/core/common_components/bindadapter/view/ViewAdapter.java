package com.norrenia.core.common_components.bindadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {

    /**
     * Shown, or gone.
     */
    @BindingAdapter("isVisible")
    public static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
