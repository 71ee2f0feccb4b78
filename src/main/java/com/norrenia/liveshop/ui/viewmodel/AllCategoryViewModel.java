/*
 * Loads the categories into allCategoryObservableList, which the grid renders with
 * item_main_recommend. Each category is wrapped in a MainRecommendItemViewModel that also holds
 * this view model. The refresh command re-runs loadData, the close command finishes the screen,
 * and finishRefreshing tells the fragment to stop the refresh indicator.
 */
package com.norrenia.liveshop.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.core.base.BaseViewModel;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.core.bus.event.SingleLiveEvent;
import com.norrenia.liveshop.entity.CategoryBean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Every category in a grid.
 */
public class AllCategoryViewModel extends BaseViewModel {
    /**
     * Page size of the single request; only the first 100 categories are shown, because loadData
     * always asks for page 1.
     */
    static final int ALL_SIZE = 100;

    public ObservableList<MainRecommendItemViewModel> allCategoryObservableList = new ObservableArrayList<>();
    public ItemBinding<MainRecommendItemViewModel> allCategoryItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_main_recommend);
    public BindingCommand onRefreshCommand = new BindingCommand(() -> loadData());
    public BindingCommand closeClick = new BindingCommand(() -> finish());
    public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();

    public AllCategoryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the categories; ends with finishRefreshing.
     */
    public void loadData() {
        addSubscribe(ApiHelper.getLiveShopApi().getCategories(1, ALL_SIZE)
                .compose(Transformer.switchSchedulers())
                .doFinally(() -> finishRefreshing.call())
                .subscribe(page -> {
                    // Clearing inside the success handler keeps the old grid on error instead of
                    // blanking it.
                    allCategoryObservableList.clear();
                    for (CategoryBean bean : page.getData()) {
                        allCategoryObservableList.add(new MainRecommendItemViewModel(this, bean));
                    }
                }, Throwable::printStackTrace));
    }
}
