/*
 * Wraps a commodity for its list row and formats the fen price through MoneyConvertUtil with a
 * leading yuan sign.
 */
package com.norrenia.liveshop.ui.viewmodel;

import com.norrenia.liveshop.core.utils.MoneyConvertUtil;
import com.norrenia.liveshop.entity.CommodityBean;

public class CommodityListItemViewModel {
    public final CommodityBean entity;

    public CommodityListItemViewModel(CommodityBean entity) {
        this.entity = entity;
    }

    public String getPrice() {
        return "￥" + MoneyConvertUtil.covertPrice(entity.getPrice());
    }
}
