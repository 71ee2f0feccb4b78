/*
 * Holds the views of mine_fragment that have ids, plus the two bindable variables userInfo and R.
 * The static inflate and bind methods go through ViewDataBinding with a binding component.
 * DataBinderMapperImpl then checks the root view's tag and builds the concrete
 * MineFragmentBindingImpl. Getters read the fields directly, while the abstract setters are left
 * to that subclass, which stores the value and schedules the rebind.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;

/**
 * Binding for the mine_fragment layout: the views with ids and the variables userInfo and R. A
 * subclass supplies the setters that schedule a rebind.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final ImageView mineBack;

  @NonNull
  public final LinearLayout mineCenterEnter;

  @NonNull
  public final ImageView mineCenterInvatation;

  @NonNull
  public final LinearLayout mineGuangzhu;

  @NonNull
  public final LinearLayout mineInfoNum;

  @NonNull
  public final TextView mineInfoSet;

  @NonNull
  public final TextView mineJiLv;

  @NonNull
  public final LinearLayout mineLevel;

  @NonNull
  public final TextView mineLoginNo;

  @NonNull
  public final RelativeLayout mineLoginYes;

  @NonNull
  public final TextView mineMessageIcon;

  @NonNull
  public final TextView mineRengWu;

  @NonNull
  public final LinearLayout mineShoucang;

  @NonNull
  public final TextView mineXiaoXi;

  @NonNull
  public final TextView mineYaoQing;

  @NonNull
  public final LinearLayout mineZan;

  @NonNull
  public final LinearLayout minefengsi;

  @NonNull
  public final RecyclerView recyclerMineEnter;

  @Bindable
  protected Account.UserBean mUserInfo;

  /**
   * Typed as this module's generated R class; null until setR is called.
   */
  @Bindable
  protected R mR;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments come in the same order as the fields.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageUser,
      ImageView mineBack,
      LinearLayout mineCenterEnter,
      ImageView mineCenterInvatation,
      LinearLayout mineGuangzhu,
      LinearLayout mineInfoNum,
      TextView mineInfoSet,
      TextView mineJiLv,
      LinearLayout mineLevel,
      TextView mineLoginNo,
      RelativeLayout mineLoginYes,
      TextView mineMessageIcon,
      TextView mineRengWu,
      LinearLayout mineShoucang,
      TextView mineXiaoXi,
      TextView mineYaoQing,
      LinearLayout mineZan,
      LinearLayout minefengsi,
      RecyclerView recyclerMineEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUser = imageUser;
    this.mineBack = mineBack;
    this.mineCenterEnter = mineCenterEnter;
    this.mineCenterInvatation = mineCenterInvatation;
    this.mineGuangzhu = mineGuangzhu;
    this.mineInfoNum = mineInfoNum;
    this.mineInfoSet = mineInfoSet;
    this.mineJiLv = mineJiLv;
    this.mineLevel = mineLevel;
    this.mineLoginNo = mineLoginNo;
    this.mineLoginYes = mineLoginYes;
    this.mineMessageIcon = mineMessageIcon;
    this.mineRengWu = mineRengWu;
    this.mineShoucang = mineShoucang;
    this.mineXiaoXi = mineXiaoXi;
    this.mineYaoQing = mineYaoQing;
    this.mineZan = mineZan;
    this.minefengsi = minefengsi;
    this.recyclerMineEnter = recyclerMineEnter;
  }

  /**
   * Null before setUserInfo has been called, or after it was set to null.
   */
  @Nullable
  public Account.UserBean getUserInfo() {
    return mUserInfo;
  }

  public abstract void setUserInfo(@Nullable Account.UserBean userInfo);

  @Nullable
  public R getR() {
    return mR;
  }

  public abstract void setR(@Nullable R R);

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_fragment through DataBindingUtil, which asks the
    // mapper for this layout id and returns the binding the mapper creates.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns MineFragmentBindingImpl for this layout. A view
    // whose tag is not layout/mine_fragment_0 makes the mapper throw IllegalArgumentException.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
