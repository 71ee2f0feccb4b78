/*
 * Builds the main screen's three bound lists from separate requests and exposes commands for
 * refresh, load more, opening all categories and booking. initData runs the three first-page
 * requests together. loadMore extends only the ended list and tracks its page in liveBackPage. Row
 * view models call back into this class: rows fire uc.goLiveRoom, and booking rows call subscribe.
 * The uc events tell the screen to stop its refresh or load-more spinner and to show the
 * subscription dialog.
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
import com.norrenia.liveshop.entity.CategoryBean;
import com.norrenia.liveshop.entity.LiveInfoBean;
import com.norrenia.liveshop.ui.fragment.AllCategoryFragment;

import io.reactivex.Observable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The live shop's main list: the shows not ended, the recommended categories (with "more" when
 * there are more than shown) and the ended shows, a page at a time.
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Only the first 6 categories are requested; a server total above what was shown turns on the
     * "more" entry.
     */
    static final int RECOMMEND_SIZE = 6;
    /**
     * This page size is used by both show lists here and by OneCategoryLivesViewModel.
     */
    static final int PAGE_SIZE = 10;

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<Boolean> isShowMoRecommend = new ObservableField<>(false);
    public ObservableList<MainNotEndingItemViewModel> notEndingObservableList = new ObservableArrayList<>();
    public ItemBinding<MainNotEndingItemViewModel> notEndingItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_main_not_ending);
    public ObservableList<MainRecommendItemViewModel> recommendObservableList = new ObservableArrayList<>();
    public ItemBinding<MainRecommendItemViewModel> recommendItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_main_recommend);
    public ObservableList<MainLiveBackItemViewModel> liveBackObservableList = new ObservableArrayList<>();
    public ItemBinding<MainLiveBackItemViewModel> liveBackItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_main_live_back);

    public BindingCommand moreRecommandClick = new BindingCommand(() -> startContainerActivity(AllCategoryFragment.class.getCanonicalName(), null));
    public BindingCommand onRefreshCommand = new BindingCommand(() -> initData(true));
    public BindingCommand onLoadMoreCommand = new BindingCommand(this::loadMore);

    /**
     * Holds the last page of ended shows in the list. initData resets it to 1, and loadMore raises
     * it only when a page brings shows.
     */
    private int liveBackPage = 1;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the three lists from their first pages; a refresh ends with finishRefreshing.
     */
    public void initData(boolean isRefresh) {
        // Page 1 of the not-ending shows. The 0 goes in the position where
        // OneCategoryLivesViewModel passes its category id.
        Observable<?> notEnding = ApiHelper.getLiveShopApi().getShows("not-ending", 0, 1, PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .doOnNext(page -> {
                    notEndingObservableList.clear();
                    for (LiveInfoBean bean : page.getData()) {
                        notEndingObservableList.add(new MainNotEndingItemViewModel(this, bean));
                    }
                });
        Observable<?> recommend = ApiHelper.getLiveShopApi().getCategories(1, RECOMMEND_SIZE)
                .compose(Transformer.switchSchedulers())
                .doOnNext(page -> {
                    recommendObservableList.clear();
                    for (CategoryBean bean : page.getData()) {
                        recommendObservableList.add(new MainRecommendItemViewModel(this, bean));
                    }
                    // For example, a total of 9 with 6 shown gives true, and a total of 6 gives
                    // false. Comparing with the list size rather than RECOMMEND_SIZE keeps this
                    // right when the server returns fewer than asked.
                    isShowMoRecommend.set(page.getTotal() > recommendObservableList.size());
                });
        Observable<?> liveBack = ApiHelper.getLiveShopApi().getShows("ended", 0, 1, PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .doOnNext(page -> {
                    // The page is reset here, when the response arrives, rather than before the
                    // request. So a failed refresh leaves the list and liveBackPage matching each
                    // other.
                    liveBackPage = 1;
                    liveBackObservableList.clear();
                    for (LiveInfoBean bean : page.getData()) {
                        liveBackObservableList.add(new MainLiveBackItemViewModel(uc.goLiveRoom, bean));
                    }
                });
        // mergeDelayError lets each request finish and fill its list even if another one fails;
        // any error reaches the subscriber only after all have ended. doFinally runs once the
        // merge ends either way, so the refresh spinner stops after the slowest request.
        addSubscribe(Observable.mergeDelayError(notEnding, recommend, liveBack)
                .doFinally(() -> {
                    if (isRefresh) {
                        uc.finishRefreshing.call();
                    }
                })
                .subscribe(o -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Adds the next page of ended shows; ends with finishLoadMore.
     */
    private void loadMore() {
        // Asks for the page after liveBackPage. For example, with pages 1 and 2 shown, it asks for
        // page 3.
        addSubscribe(ApiHelper.getLiveShopApi().getShows("ended", 0, liveBackPage + 1, PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .doFinally(() -> uc.finishLoadMore.call())
                .subscribe(page -> {
                    // An empty page leaves the count unchanged, so the next load more asks for the
                    // same page again.
                    if (!page.getData().isEmpty()) {
                        liveBackPage++;
                    }
                    // The new shows are appended after the ones already shown; nothing is cleared.
                    for (LiveInfoBean bean : page.getData()) {
                        liveBackObservableList.add(new MainLiveBackItemViewModel(uc.goLiveRoom, bean));
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Books a show not started yet; success shows the subscription dialog.
     */
    void subscribe(MainNotEndingItemViewModel item) {
        // The item itself is passed in so its subscribed flag can be set on success, which makes
        // its canSubscribe return false.
        addSubscribe(ApiHelper.getLiveShopApi().subscribe(item.entity.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(answer -> {
                    item.subscribed.set(true);
                    uc.subscriptionSuccess.call();
                }, Throwable::printStackTrace));
    }

    /**
     * Holds the events the screen observes. The row view models and the request callbacks fire
     * them.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent<>();
        public SingleLiveEvent<ILiveInfoBean> goLiveRoom = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> subscriptionSuccess = new SingleLiveEvent<>();
    }
}
