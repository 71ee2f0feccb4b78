package com.norrenia.modulecommon.ad;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.ad.model.AdsEntry;

import io.reactivex.functions.Consumer;

public interface IAdService extends BaseService {

    /**
     * Answers the cached home ad through onAd, null when there is none, or the failure through
     * onError.
     */
    void getHomeAdCache(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError);

    void requestHomeAd(Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError);

    void onAdClick(long id, long adId, int style);
}
