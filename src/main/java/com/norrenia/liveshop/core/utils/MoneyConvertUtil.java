package com.norrenia.liveshop.core.utils;

import java.util.Locale;

public class MoneyConvertUtil {

    /**
     * A price in fen as yuan with two decimals: 1250 gives "12.50".
     */
    public static String covertPrice(int money) {
        return String.format(Locale.US, "%.2f", money / 100.0);
    }
}
