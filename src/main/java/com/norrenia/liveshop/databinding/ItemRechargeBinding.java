/*
 * Holds two inputs for a recharge row: the coin package entry it shows and the list view model
 * that a tap reports to. The subclass implements each setter by storing the value, marking its own
 * dirty bit and asking for a rebind; the getters only return what is stored.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_recharge: a coin package, marked when chosen; a tap chooses it.
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {
  /**
   * The entry shown by the row; null until set.
   */
  @Bindable
  protected com.norrenia.liveshop.entity.general.PayItemBean mModel;

  /**
   * Used when the row is tapped, not during binding.
   */
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.RechargeListModel mViewModel;

  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norrenia.liveshop.entity.general.PayItemBean model);

  @Nullable
  public com.norrenia.liveshop.entity.general.PayItemBean getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.RechargeListModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.RechargeListModel getViewModel() {
    return mViewModel;
  }
}
