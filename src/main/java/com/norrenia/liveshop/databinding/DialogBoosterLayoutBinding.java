/*
 * Base binding of the dialog_booster_layout layout: it hands the layout's views out as final
 * fields and keeps two bindable variables, a BindingRecyclerViewAdapter and a
 * BoosterDialogViewModel, whose setters the layout's concrete binding supplies. All static inflate
 * and bind methods go through ViewDataBinding with R.layout.dialog_booster_layout; those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DialogBoosterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnGoBooster;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final QMUIRadiusImageView imgBoosterOne;

  @NonNull
  public final QMUIRadiusImageView imgBoosterThree;

  @NonNull
  public final QMUIRadiusImageView imgBoosterTwo;

  @NonNull
  public final LinearLayout llBoosterStateText;

  @NonNull
  public final RelativeLayout rlBoosterThree;

  @NonNull
  public final RelativeLayout rlBoosterTwo;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvBoosterNameOne;

  @NonNull
  public final TextView tvBoosterNameThree;

  @NonNull
  public final TextView tvBoosterNameTwo;

  @NonNull
  public final View viewLine;

  /**
   * Bindable fields: getAdapter and getViewModel only read them, and they change only through the
   * abstract setters.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected BoosterDialogViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout watches; the
   * views arrive already found in the inflated root.
   */
  protected DialogBoosterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnGoBooster, ImageView imageCancel, QMUIRadiusImageView imgBoosterOne,
      QMUIRadiusImageView imgBoosterThree, QMUIRadiusImageView imgBoosterTwo,
      LinearLayout llBoosterStateText, RelativeLayout rlBoosterThree, RelativeLayout rlBoosterTwo,
      TextView textNumber, TextView tvBoosterNameOne, TextView tvBoosterNameThree,
      TextView tvBoosterNameTwo, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBooster = btnGoBooster;
    this.imageCancel = imageCancel;
    this.imgBoosterOne = imgBoosterOne;
    this.imgBoosterThree = imgBoosterThree;
    this.imgBoosterTwo = imgBoosterTwo;
    this.llBoosterStateText = llBoosterStateText;
    this.rlBoosterThree = rlBoosterThree;
    this.rlBoosterTwo = rlBoosterTwo;
    this.textNumber = textNumber;
    this.tvBoosterNameOne = tvBoosterNameOne;
    this.tvBoosterNameThree = tvBoosterNameThree;
    this.tvBoosterNameTwo = tvBoosterNameTwo;
    this.viewLine = viewLine;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable BoosterDialogViewModel viewModel);

  @Nullable
  public BoosterDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static DialogBoosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component supplies the binding adapters used in place of the default component's.
   */
  @Deprecated
  @NonNull
  public static DialogBoosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBoosterLayoutBinding>inflateInternal(inflater, R.layout.dialog_booster_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not applied until it is added to a
   * parent.
   */
  @NonNull
  public static DialogBoosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with no parent and no attachment, but with an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static DialogBoosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBoosterLayoutBinding>inflateInternal(inflater, R.layout.dialog_booster_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_booster_layout; the result of bind(component, view,
   * layoutId) is cast to this type.
   */
  public static DialogBoosterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoosterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBoosterLayoutBinding)bind(component, view, R.layout.dialog_booster_layout);
  }
}
