// Stand-in for the ad service (not rebuilt): there is never an ad, and clicks are not reported anywhere.
package com.norrenia.ad.module.service;

import android.content.Context;

import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;

import io.reactivex.functions.Consumer;

public class AdService implements IAdService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void getHomeAdCache(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
        try {
            onAd.accept(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void requestHomeAd(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
    }

    @Override
    public void onAdClick(long id, long adId, int style) {
    }
}
