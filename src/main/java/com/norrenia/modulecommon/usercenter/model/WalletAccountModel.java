package com.norrenia.modulecommon.usercenter.model;

/**
 * The signed-in user's wallet: the coins it holds.
 */
public class WalletAccountModel {
    private double coins;

    public double getCoins() {
        return coins;
    }

    public void setCoins(double coins) {
        this.coins = coins;
    }
}
