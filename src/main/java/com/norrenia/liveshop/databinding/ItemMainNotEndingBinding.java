/*
 * Stores the view model for an unfinished-show row and hands it back on request. The subclass's
 * setter is where marking dirty and rebinding happen.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_main_not_ending: a show not ended, with its booking button.
 */
public abstract class ItemMainNotEndingBinding extends ViewDataBinding {
  /**
   * The current row view model, null until set and read at each binding pass.
   */
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel mViewModel;

  protected ItemMainNotEndingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented to store the value, set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel getViewModel() {
    return mViewModel;
  }
}
