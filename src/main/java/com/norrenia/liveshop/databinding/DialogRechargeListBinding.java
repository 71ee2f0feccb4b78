/*
 * Declares the views and the two bindable variables of the recharge-list dialog layout: an adapter
 * and a RechargeListModel. It also supplies static factories that inflate
 * R.layout.dialog_recharge_list or bind an existing view. Subclasses pass the located views
 * through the constructor and implement the two setters; the getters return whatever was last
 * stored.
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

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.RechargeListModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DialogRechargeListBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView textHint;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected RechargeListModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views are
   * stored once and stay fixed for the binding's lifetime.
   */
  protected DialogRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnConfirm, ImageView imageCancel, TextView textAgreement,
      TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageCancel = imageCancel;
    this.textAgreement = textAgreement;
    this.textHint = textHint;
  }

  /**
   * DialogRechargeListBindingImpl implements this by storing the adapter, setting dirty bit 0x4
   * and requesting a rebind; null is accepted.
   */
  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable RechargeListModel viewModel);

  @Nullable
  public RechargeListModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the inflater uses root only
    // for layout parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeListBinding>inflateInternal(inflater, R.layout.dialog_recharge_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<DialogRechargeListBinding>inflateInternal(inflater, R.layout.dialog_recharge_list, null, false, component);
  }

  public static DialogRechargeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.dialog_recharge_list.
    return (DialogRechargeListBinding)bind(component, view, R.layout.dialog_recharge_list);
  }
}
