/*
 * Holds two inputs for a pay-type row: the pay-type entry it shows and the dialog view model that
 * a tap reports to. The subclass implements each typed setter and marks that input's own dirty
 * bit; each getter returns the stored reference.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_pay_type: a way to pay, marked when chosen; a tap chooses it.
 */
public abstract class ItemPayTypeBinding extends ViewDataBinding {
  /**
   * The entry shown by the row; null until set.
   */
  @Bindable
  protected com.norrenia.liveshop.entity.general.PayTypeBean mModel;

  /**
   * Receives the tap. It is read at click time rather than during binding.
   */
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel mViewModel;

  protected ItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norrenia.liveshop.entity.general.PayTypeBean model);

  @Nullable
  public com.norrenia.liveshop.entity.general.PayTypeBean getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel getViewModel() {
    return mViewModel;
  }
}
