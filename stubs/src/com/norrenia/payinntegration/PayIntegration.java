// Stand-in for the pay module and its payment SDKs (not to be had): nothing is ever paid, every payment answers unpaid.
package com.norrenia.payinntegration;

import android.content.Context;

public class PayIntegration {

    public interface PayCallback {
        void onResult(boolean paid);
    }

    /**
     * Pays for the item in the way payType names; the answer comes at once: not paid.
     */
    public static void pay(Context context, String payType, long itemId, PayCallback callback) {
        callback.onResult(false);
    }
}
