// Stand-in for UpdateChecker (com.loveplusplus.update, not served): fetches the server's latest
// version, compares its versionCode with the app's and offers the download in a dialog.
package com.loveplusplus.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateChecker {

    public static void checkForDialog(Context context, String url) {
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject latest = JsonParser.parseString(response.body().string()).getAsJsonObject();
                long current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                if (latest.get("versionCode").getAsLong() > current) {
                    new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + latest.get("versionName").getAsString())
                            .setMessage(latest.get("description").getAsString())
                            .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(latest.get("url").getAsString()))))
                            .setNegativeButton("以后再说", null)
                            .show());
                }
            } catch (IOException | RuntimeException | PackageManager.NameNotFoundException e) {
                Log.w("UpdateChecker", "update check failed", e);
            }
        }).start();
    }
}
