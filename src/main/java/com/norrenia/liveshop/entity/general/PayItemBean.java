package com.norrenia.liveshop.entity.general;

import androidx.databinding.ObservableBoolean;

/**
 * A coin package: money in fen buys coins, plus addCoins as a bonus.
 */
public class PayItemBean {
    private long id;
    private int money;
    private int coins;
    private int add_coins;
    public final transient ObservableBoolean selected = new ObservableBoolean();

    public long getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public int getCoins() {
        return coins;
    }

    public int getAddCoins() {
        return add_coins;
    }
}
