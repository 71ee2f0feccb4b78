package com.norrenia.usercenter.api.coins;

import android.util.Log;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;
import com.norrenia.usercenter.api.UserCenterApi;

/**
 * The signed-in user's wallet, kept after it was read from the server.
 */
public class CoinsInfoManager {
    private static final CoinsInfoManager instance = new CoinsInfoManager();
    private WalletAccountModel wallet;

    public static CoinsInfoManager getInstance() {
        return instance;
    }

    /**
     * The kept wallet, or, with isFromNet or none kept yet, the server's.
     */
    public void getCoinsInfo(boolean isFromNet, IDataCallBack<WalletAccountModel> dataCallBack) {
        if (!isFromNet && wallet != null) {
            dataCallBack.callBack(wallet);
            return;
        }
        getCoinsWallet(dataCallBack);
    }

    /**
     * Reads the wallet from the server; the callback gets null when that fails.
     */
    public void getCoinsWallet(IDataCallBack<WalletAccountModel> dataCallBack) {
        UserCenterApi.api().getWallet()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<WalletAccountModel>() {
                    @Override
                    protected void onSuccess(WalletAccountModel data) {
                        wallet = data;
                        dataCallBack.callBack(data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        Log.w("CoinsInfoManager", "wallet not read", apiException);
                        dataCallBack.callBack(null);
                    }
                });
    }

    /**
     * Takes a payment the server has made from the kept wallet's coins.
     */
    public void payCoins(double payMoney) {
        if (wallet != null) {
            wallet.setCoins(wallet.getCoins() - payMoney);
        }
    }
}
