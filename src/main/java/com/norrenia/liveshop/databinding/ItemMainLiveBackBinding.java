/*
 * Holds the view model for a past-show row and returns it on request. Assigning it goes through
 * the subclass, which marks the row for rebinding.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_main_live_back: a show's cover and title.
 */
public abstract class ItemMainLiveBackBinding extends ViewDataBinding {
  /**
   * The current view model, null until set; each binding pass reads it again.
   */
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel mViewModel;

  protected ItemMainLiveBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented to store the value, flag it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel getViewModel() {
    return mViewModel;
  }
}
