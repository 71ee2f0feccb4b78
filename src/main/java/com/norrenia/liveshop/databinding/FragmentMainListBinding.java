/*
 * Abstract binding for the fragment_main_list layout: it holds the refresh layout and top header
 * view found in that layout, plus a MainViewModel and three recycler adapters as @Bindable fields
 * whose setters are left to a subclass. All static inflate and bind overloads go through
 * ViewDataBinding with R.layout.fragment_main_list, and the shorter ones supply DataBindingUtil's
 * default component. Each getter returns the field as last stored, or null before anything is set.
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
import com.norrenia.liveshop.ui.viewmodel.MainViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMainListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topHeadContainer;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mNotEndingAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mRecommendAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mLiveBackAdapter;

  /**
   * _localFieldCount is the number of observable fields a subclass will track and goes straight to
   * the base class; the two view references are final and set only here.
   */
  protected FragmentMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, View topHeadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.topHeadContainer = topHeadContainer;
  }

  /**
   * getViewModel reads mViewModel, so a value shows up there only once an implementation of this
   * setter stores it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNotEndingAdapter(@Nullable BindingRecyclerViewAdapter notEndingAdapter);

  @Nullable
  public BindingRecyclerViewAdapter getNotEndingAdapter() {
    return mNotEndingAdapter;
  }

  public abstract void setRecommendAdapter(
      @Nullable BindingRecyclerViewAdapter recommendAdapter);

  @Nullable
  public BindingRecyclerViewAdapter getRecommendAdapter() {
    return mRecommendAdapter;
  }

  public abstract void setLiveBackAdapter(@Nullable BindingRecyclerViewAdapter liveBackAdapter);

  @Nullable
  public BindingRecyclerViewAdapter getLiveBackAdapter() {
    return mLiveBackAdapter;
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainListBinding>inflateInternal(inflater, R.layout.fragment_main_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached and its root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentMainListBinding>inflateInternal(inflater, R.layout.fragment_main_list, null, false, component);
  }

  public static FragmentMainListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // fragment_main_list.
    return (FragmentMainListBinding)bind(component, view, R.layout.fragment_main_list);
  }
}
