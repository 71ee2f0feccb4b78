/*
 * Declares the abstract binding for the fragment_one_catgory_lives layout: it holds the
 * SmartRefreshLayout view, a bindable adapter and a OneCategoryLivesViewModel, plus static
 * factories that build the binding by layout id. Subclasses supply the setters, while inflate and
 * bind go through ViewDataBinding so the matching subclass is created.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.OneCategoryLivesViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentOneCatgoryLivesBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected OneCategoryLivesViewModel mViewModel;

  /**
   * The refresh layout arrives already located by the subclass; _localFieldCount sizes the base
   * class's listener slots.
   */
  protected FragmentOneCatgoryLivesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * The getter below only reads mAdapter back, so a subclass setter has to store the value there
   * for it to be returned.
   */
  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable OneCategoryLivesViewModel viewModel);

  @Nullable
  public OneCategoryLivesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent and delegates to the four-argument overload, which does
   * the inflation.
   */
  @NonNull
  public static FragmentOneCatgoryLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneCatgoryLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneCatgoryLivesBinding>inflateInternal(inflater, R.layout.fragment_one_catgory_lives, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneCatgoryLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneCatgoryLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a binding whose root view is not attached to
    // any parent.
    return ViewDataBinding.<FragmentOneCatgoryLivesBinding>inflateInternal(inflater, R.layout.fragment_one_catgory_lives, null, false, component);
  }

  public static FragmentOneCatgoryLivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneCatgoryLivesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout, looked up by the same layout id that inflate
    // uses.
    return (FragmentOneCatgoryLivesBinding)bind(component, view, R.layout.fragment_one_catgory_lives);
  }
}
