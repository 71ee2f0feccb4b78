/*
 * Holds the coin packages in a bound list whose rows get this model as an extra so they can call
 * select. Loading selects the first package. Each row's observable flag and the private selected
 * field are kept in step by select. getSelected returns the current choice, which is null before
 * loading finishes or when the server sent no packages.
 */
package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.entity.general.PayItemBean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The coin packages to buy; one is chosen, the first at the start.
 */
public class RechargeListModel {
    public ObservableList<PayItemBean> itemViewModels = new ObservableArrayList<>();
    public ItemBinding<PayItemBean> itemBinding = ItemBinding.<PayItemBean>of(BR.model, R.layout.item_recharge).bindExtra(BR.viewModel, this);
    private PayItemBean selected;

    public void loadData() {
        ApiHelper.getLiveShopApi().getCoinPackages()
                .compose(Transformer.switchSchedulers())
                .subscribe(list -> {
                    itemViewModels.clear();
                    itemViewModels.addAll(list);
                    if (!list.isEmpty()) {
                        select(list.get(0));
                    }
                }, Throwable::printStackTrace);
    }

    public void select(PayItemBean item) {
        for (PayItemBean bean : itemViewModels) {
            // The comparison is by reference: only the very object passed is marked, and every
            // other row is cleared.
            bean.selected.set(bean == item);
        }
        selected = item;
    }

    public PayItemBean getSelected() {
        return selected;
    }
}
