/*
 * Lists one category's shows for a screen that is given a category id and cover URL. setCategory
 * must run before loadPage, because until then categoryId keeps its default 0 and that is what
 * each request sends. Refresh loads page 1, and load more loads the page after the last one
 * accepted. Both end by firing the matching event so the screen stops its spinner. Rows fire
 * goLiveRoom here for the screen to open.
 */
package com.norrenia.liveshop.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.app.ILiveInfoBean;
import com.norrenia.liveshop.core.base.BaseViewModel;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.core.bus.event.SingleLiveEvent;
import com.norrenia.liveshop.entity.LiveInfoBean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One category's shows under its cover, a page at a time.
 */
public class OneCategoryLivesViewModel extends BaseViewModel {
    /**
     * These are the bundle keys under which MainRecommendItemViewModel stores the category's id
     * and cover.
     */
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_COVER_URL = "cover_url";

    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableList<MainLiveBackItemViewModel> oneCategoryLivesObservableList = new ObservableArrayList<>();
    public ItemBinding<MainLiveBackItemViewModel> oneCategoryLivesItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_main_live_back);
    public BindingCommand onRefreshCommand = new BindingCommand(() -> loadPage(1));
    /**
     * The page is read when the command runs, so each tap asks for the page after the last one
     * accepted.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> loadPage(this.page + 1));
    public BindingCommand closeClick = new BindingCommand(() -> finish());
    public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
    public SingleLiveEvent finishLoadMore = new SingleLiveEvent<>();
    public SingleLiveEvent<ILiveInfoBean> goLiveRoom = new SingleLiveEvent<>();

    private long categoryId;
    private int page = 1;

    public OneCategoryLivesViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCategory(long categoryId, String coverUrl) {
        this.categoryId = categoryId;
        this.coverUrl.set(coverUrl);
    }

    /**
     * Page 1 replaces the list and ends with finishRefreshing; a later page is added and ends
     * with finishLoadMore.
     */
    public void loadPage(int pageToLoad) {
        // Passes null in the first position, where MainViewModel passes "not-ending" or "ended",
        // and the category id in the second.
        addSubscribe(ApiHelper.getLiveShopApi().getShows(null, categoryId, pageToLoad, MainViewModel.PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .doFinally(() -> (pageToLoad == 1 ? finishRefreshing : finishLoadMore).call())
                .subscribe(result -> {
                    if (pageToLoad == 1) {
                        oneCategoryLivesObservableList.clear();
                    }
                    // Page 1 is always accepted, even when empty. A later empty page leaves page
                    // as it was. For example, with page 2 shown and page 3 empty, page stays 2 and
                    // the next load more asks for 3 again.
                    if (pageToLoad == 1 || !result.getData().isEmpty()) {
                        page = pageToLoad;
                    }
                    for (LiveInfoBean bean : result.getData()) {
                        oneCategoryLivesObservableList.add(new MainLiveBackItemViewModel(goLiveRoom, bean));
                    }
                }, Throwable::printStackTrace));
    }
}
