/*
 * Supplies a data-binding adapter that sets a TextView's text, with an optional flag word in front
 * of it drawn in one fixed red.
 */
package com.norrenia.cms.bindadapter.text;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for the CMS texts.
 */
public class TextViewAdapter {
    private static final int FLAG_COLOR = Color.parseColor("#E62E2E");

    /**
     * The text, after the flag (e.g. "热") in red when there is one.
     */
    @BindingAdapter(value = {"text", "flag"}, requireAll = false)
    public static void setText(TextView textView, String text, String flag) {
        if (TextUtils.isEmpty(flag)) {
            textView.setText(text);
            return;
        }
        // Example: flag "Top" and text "news" give "Top news", and only span 0..3 is coloured;
        // with exclusive bounds, the space and the text keep the view's own colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(flag).append(' ');
        builder.setSpan(new ForegroundColorSpan(FLAG_COLOR), 0, flag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        textView.setText(builder);
    }
}
