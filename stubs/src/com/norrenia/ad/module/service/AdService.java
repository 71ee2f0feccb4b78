// Stand-in for the ad service (not rebuilt): it relays the server's ads (/public/ads/home). The home
// ad is kept for the next start, the pop-up ad is left for the main tab, and clicks are reported to
// the server.
package com.norrenia.ad.module.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.utils.PictureManager;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.videoijkplayer.media.MediaItem;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AdService implements IAdService {

    @Override
    public void init(Context context) {
    }

    private static SharedPreferences cache() {
        return CoreApp.getAppInstance().getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    @Override
    public void getHomeAdCache(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
        try {
            onAd.accept(new Gson().fromJson(cache().getString("home", null), AdsEntry.class));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void requestHomeAd(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
        new Thread(() -> {
            try (Response response = call(new Request.Builder().url(AppApiManager.getInstance().getBaseServerUrl() + "public/ads/home"))) {
                JsonObject ads = JsonParser.parseString(response.body().string()).getAsJsonObject();
                cache().edit().putString("home", ads.get("home").toString()).apply();
                AdsEntry.AdItem pop = new Gson().fromJson(ads.get("pop"), AdsEntry.class).getAd();
                PictureManager.getInstance().setPopAdsware(new MediaItem(pop.getId(), pop.getId(), pop.getPicture_url(), pop.getLink_url(), pop.getDuration()));
            } catch (IOException | RuntimeException e) {
                Log.w("AdService", "ads not served", e);
            }
        }).start();
    }

    @Override
    public void onAdClick(long id, long adId, int style) {
        new Thread(() -> {
            try (Response ignored = call(new Request.Builder().url(AppApiManager.getInstance().getBaseServerUrl() + "public/ads/" + adId + "/clicks")
                    .post(RequestBody.create(MediaType.get("application/json"), "{\"style\": " + style + "}")))) {
            } catch (IOException e) {
                Log.w("AdService", "ad click not reported", e);
            }
        }).start();
    }

    private static Response call(Request.Builder request) throws IOException {
        return new OkHttpClient().newCall(request.build()).execute();
    }
}
