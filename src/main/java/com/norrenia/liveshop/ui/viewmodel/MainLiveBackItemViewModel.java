package com.norrenia.liveshop.ui.viewmodel;

import com.norrenia.liveshop.app.ILiveInfoBean;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.core.bus.event.SingleLiveEvent;
import com.norrenia.liveshop.entity.LiveInfoBean;

/**
 * A show of a grid: a tap enters its room through the screen's goLiveRoom.
 */
public class MainLiveBackItemViewModel {
    public final LiveInfoBean entity;
    public BindingCommand itemClick;

    public MainLiveBackItemViewModel(SingleLiveEvent<ILiveInfoBean> goLiveRoom, LiveInfoBean entity) {
        this.entity = entity;
        itemClick = new BindingCommand(() -> goLiveRoom.setValue(entity));
    }
}
