package com.norrenia.modulecommon.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens what one type of content leads to.
 */
public interface INavigation {

    void navigation(Context context, INavigationData data);

    /**
     * Starts the screen; from a context that is not an activity, in a new task.
     */
    default void startAct(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The field as a number: numbers as they are, strings parsed; 0 when missing or not a number.
     */
    default long getLongInMap(INavigationData data, String key) {
        Object value = data.getFieldsMap().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
