/*
 * Logs, on each broadcast it receives, whether the active network is connected and, if so, its
 * type name. It neither stores nor forwards the result.
 */
package com.norrenia.videoijkplayer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Follows the connectivity broadcasts and logs the type of the active network.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network; both that case and an
        // unconnected network log "no network".
        NetworkInfo info = cm.getActiveNetworkInfo();
        Log.d("NetworkChangeReceiver", info != null && info.isConnected() ? "network " + info.getTypeName() : "no network");
    }
}
