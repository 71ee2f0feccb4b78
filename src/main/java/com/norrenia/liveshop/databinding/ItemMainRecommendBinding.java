/*
 * Keeps the view model for a category row and returns it on request. The subclass's setter stores
 * it, marks it dirty and asks for a rebind.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel;

/**
 * Binding for item_main_recommend: a category's cover and name.
 */
public abstract class ItemMainRecommendBinding extends ViewDataBinding {
  /**
   * Null until set; each binding pass reads it again.
   */
  @Bindable
  protected MainRecommendItemViewModel mViewModel;

  protected ItemMainRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented to store the value and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MainRecommendItemViewModel viewModel);

  @Nullable
  public MainRecommendItemViewModel getViewModel() {
    return mViewModel;
  }
}
