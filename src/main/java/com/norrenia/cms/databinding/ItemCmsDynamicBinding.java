/*
 * Gives typed access to a view inflated from item_cms_dynamic: the rounded thumbnail, the title
 * and the ContentCmsEntry it shows. setViewModel is left abstract. The inflate overloads create
 * the layout, with the forms without a component using the default component through the
 * deprecated ones. bind wraps a view already inflated from this layout.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for a dynamic item: a title beside the thumbnail.
 */
public abstract class ItemCmsDynamicBinding extends ViewDataBinding {
  /**
   * Rounded thumbnail view taken from the inflated layout.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  /**
   * Title view taken from the inflated layout.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Entry stored by setViewModel implementations, or null. getViewModel returns it as is.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected ItemCmsDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageThumbnail,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
  }

  /**
   * Implementations decide how the entry reaches the views.
   */
  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCmsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCmsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates item_cms_dynamic, passing root and attachToRoot on unchanged.
    return ViewDataBinding.<ItemCmsDynamicBinding>inflateInternal(inflater, R.layout.item_cms_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmsDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCmsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root.
    return ViewDataBinding.<ItemCmsDynamicBinding>inflateInternal(inflater, R.layout.item_cms_dynamic, null, false, component);
  }

  public static ItemCmsDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from item_cms_dynamic.
   */
  @Deprecated
  public static ItemCmsDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_cms_dynamic. bind uses that layout id to find the
    // binding.
    return (ItemCmsDynamicBinding)bind(component, view, R.layout.item_cms_dynamic);
  }
}
