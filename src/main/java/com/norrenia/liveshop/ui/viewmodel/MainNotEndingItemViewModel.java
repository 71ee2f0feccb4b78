package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.entity.LiveInfoBean;

/**
 * A show not ended: a tap enters its room; one not started can be booked.
 */
public class MainNotEndingItemViewModel {
    public final LiveInfoBean entity;
    public final ObservableBoolean subscribed = new ObservableBoolean();
    public BindingCommand itemClick;
    public BindingCommand subscribeClick;

    public MainNotEndingItemViewModel(MainViewModel viewModel, LiveInfoBean entity) {
        this.entity = entity;
        subscribed.set(entity.isSubscribed());
        itemClick = new BindingCommand(() -> viewModel.uc.goLiveRoom.setValue(entity));
        subscribeClick = new BindingCommand(() -> viewModel.subscribe(this));
    }

    /**
     * Not started and not booked yet.
     */
    public boolean canSubscribe() {
        return entity.getState() == 1 && !subscribed.get();
    }
}
