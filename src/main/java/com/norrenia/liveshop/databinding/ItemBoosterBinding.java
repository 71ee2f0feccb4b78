/*
 * Base binding of the item_booster row, holding one bindable BoosterItemViewModel;
 * ItemBoosterBindingImpl implements setViewModel and writes rank, avatar, nickname and invite
 * count from it.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_booster: a place below the top three of the invitation ranking.
 */
public abstract class ItemBoosterBinding extends ViewDataBinding {
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel mViewModel;

  /**
   * Passes _localFieldCount on to ViewDataBinding; the row's implementation gives 0, as it watches
   * no observable fields.
   */
  protected ItemBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.BoosterItemViewModel getViewModel() {
    return mViewModel;
  }
}
