/*
 * Declares the typed view-model slot and its getter for a lottery-condition row. The concrete
 * subclass implements the setter, and that setter is what marks the row dirty and triggers a
 * rebind; the getter only returns the stored reference.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_lottery_condition: a lottery condition and whether it is met.
 */
public abstract class ItemLotteryConditionBinding extends ViewDataBinding {
  /**
   * Holds the row's current view model. It is null until set, and each binding pass in the
   * subclass reads it again.
   */
  @Bindable
  protected com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog.LotteryConditionListItemViewModel mViewModel;

  protected ItemLotteryConditionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog.LotteryConditionListItemViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog.LotteryConditionListItemViewModel getViewModel() {
    return mViewModel;
  }
}
