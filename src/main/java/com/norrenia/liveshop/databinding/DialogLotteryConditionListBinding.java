/*
 * Exposes the views and the two bindable variables of the dialog_lottery_condition_list layout: an
 * adapter and the LotteryConditionListDialog whose items fill the list. Static factories either
 * inflate that layout or wrap a view already inflated from it. After getting an instance, callers
 * set both variables; DialogLotteryConditionListBindingImpl implements the setters and rebinds the
 * views. The getters return the last stored value, or null before any set.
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
import com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DialogLotteryConditionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final View viewLine;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected LotteryConditionListDialog mConditionListDialog;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots it may register change listeners on.
   */
  protected DialogLotteryConditionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCancel, TextView textNumber, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCancel = imageCancel;
    this.textNumber = textNumber;
    this.viewLine = viewLine;
  }

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public LotteryConditionListDialog getConditionListDialog() {
    return mConditionListDialog;
  }

  public abstract void setConditionListDialog(@Nullable LotteryConditionListDialog conditionListDialog);

  /**
   * Uses the default binding component. The root view is attached to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static DialogLotteryConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLotteryConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLotteryConditionListBinding>inflateInternal(inflater, R.layout.dialog_lottery_condition_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree.
   */
  @NonNull
  public static DialogLotteryConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLotteryConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLotteryConditionListBinding>inflateInternal(inflater, R.layout.dialog_lottery_condition_list, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The cast only holds when the view came
   * from dialog_lottery_condition_list.
   */
  public static DialogLotteryConditionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLotteryConditionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLotteryConditionListBinding)bind(component, view, R.layout.dialog_lottery_condition_list);
  }
}
