/*
 * loadData asks for the show's commodities and, when they arrive, replaces itemViewModels with one
 * row model per commodity, then sets count to the new size.
 */
package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.entity.CommodityBean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * A show's commodities and their count.
 */
public class CommodityListViewModel {
    public ObservableInt count = new ObservableInt();
    public ObservableList<CommodityListItemViewModel> itemViewModels = new ObservableArrayList<>();
    /**
     * Each row binds its CommodityListItemViewModel to the viewModel variable of
     * item_commodity_list.
     */
    public ItemBinding<CommodityListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_commodity_list);

    public void loadData(long showId) {
        ApiHelper.getLiveShopApi().getCommodities(showId)
                .compose(Transformer.switchSchedulers())
                .subscribe(list -> {
                    itemViewModels.clear();
                    for (CommodityBean bean : list) {
                        itemViewModels.add(new CommodityListItemViewModel(bean));
                    }
                    // Set after the list is rebuilt, so count matches the rows; on error neither
                    // of them changes.
                    count.set(itemViewModels.size());
                }, Throwable::printStackTrace);
    }
}
