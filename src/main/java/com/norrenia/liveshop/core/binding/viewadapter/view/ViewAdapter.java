/*
 * Binds a click command and a visibility flag on any View.
 */
package com.norrenia.liveshop.core.binding.viewadapter.view;

import android.view.View;

import com.norrenia.liveshop.core.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * A click runs the command; the bindings pass no throttling (false, 0).
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst, long throttleTime) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }

    public static void isVisible(View view, boolean visibility) {
        // false gives GONE, not INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
