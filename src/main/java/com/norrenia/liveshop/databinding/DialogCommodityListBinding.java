/*
 * Exposes the views and the two bindable variables of the dialog_commodity_list layout, and
 * supplies static factories that build a binding either by inflating that layout or by wrapping a
 * view already inflated from it. Callers get an instance through inflate or bind, then call
 * setAdapter and setViewModel. DialogCommodityListBindingImpl implements those setters and turns
 * each change into view updates. The getters return whatever the matching setter last stored, or
 * null before any call.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.CommodityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DialogCommodityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final View viewLine;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected CommodityListViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots it may register change listeners on.
   */
  protected DialogCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCancel, RecyclerView recyclerContent, TextView textNumber, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCancel = imageCancel;
    this.recyclerContent = recyclerContent;
    this.textNumber = textNumber;
    this.viewLine = viewLine;
  }

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public CommodityListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CommodityListViewModel viewModel);

  /**
   * Uses the default binding component. The new root view is added to root only when attachToRoot
   * is true; root may still supply layout parameters otherwise.
   */
  @NonNull
  public static DialogCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommodityListBinding>inflateInternal(inflater, R.layout.dialog_commodity_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommodityListBinding>inflateInternal(inflater, R.layout.dialog_commodity_list, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The cast only holds when the view was
   * inflated from dialog_commodity_list.
   */
  public static DialogCommodityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommodityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommodityListBinding)bind(component, view, R.layout.dialog_commodity_list);
  }
}
