/*
 * Holds the row's single bindable variable, a CommodityListItemViewModel read by getViewModel;
 * ItemCommodityListBindingImpl implements setViewModel and writes the views.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_commodity_list: a commodity's cover, name and price.
 */
public abstract class ItemCommodityListBinding extends ViewDataBinding {
  @Bindable
  protected com.norrenia.liveshop.ui.viewmodel.CommodityListItemViewModel mViewModel;

  /**
   * The row's implementation passes 0, as it registers no observable fields.
   */
  protected ItemCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.CommodityListItemViewModel viewModel);

  @Nullable
  public com.norrenia.liveshop.ui.viewmodel.CommodityListItemViewModel getViewModel() {
    return mViewModel;
  }
}
