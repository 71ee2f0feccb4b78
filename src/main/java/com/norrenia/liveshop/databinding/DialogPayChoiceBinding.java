/*
 * Exposes the confirm button and cancel image of the dialog_pay_choice layout, along with two
 * bindable variables: a DialogPayChoiceViewModel and a RecyclerView adapter. Static factories
 * either inflate that layout or wrap a view already inflated from it. The getters return what the
 * matching setter last stored, or null before that; the setters are left abstract for a subclass
 * to implement.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DialogPayChoiceBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView imageCancel;

  @Bindable
  protected DialogPayChoiceViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * Receives the confirm button and cancel image already located by the subclass. _localFieldCount
   * sets how many observable slots the base class can register.
   */
  protected DialogPayChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnConfirm, ImageView imageCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageCancel = imageCancel;
  }

  @Nullable
  public DialogPayChoiceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DialogPayChoiceViewModel viewModel);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  /**
   * Uses the default binding component; the root view joins root only when attachToRoot is true.
   */
  @NonNull
  public static DialogPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayChoiceBinding>inflateInternal(inflater, R.layout.dialog_pay_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static DialogPayChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayChoiceBinding>inflateInternal(inflater, R.layout.dialog_pay_choice, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The cast only holds for a view inflated
   * from dialog_pay_choice.
   */
  public static DialogPayChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayChoiceBinding)bind(component, view, R.layout.dialog_pay_choice);
  }
}
