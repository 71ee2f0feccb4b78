package com.norrenia.liveshop.business;

import androidx.databinding.ObservableLong;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.liveshop.api.ApiHelper;

/**
 * The signed-in user's coin balance, which the screens bind to.
 */
public class CoinsManager {
    private static final CoinsManager instance = new CoinsManager();
    private final ObservableLong coins = new ObservableLong();

    public static CoinsManager getInstance() {
        return instance;
    }

    public ObservableLong getCoins() {
        return coins;
    }

    /**
     * Asks the server for the balance; a failed request leaves it as it was.
     */
    public void refresh() {
        ApiHelper.getLiveShopApi().getCoins(AppUserManager.getInstance().getLoginUserId())
                .compose(Transformer.switchSchedulers())
                .subscribe(answer -> coins.set(answer.get("coins").getAsLong()), Throwable::printStackTrace);
    }
}
