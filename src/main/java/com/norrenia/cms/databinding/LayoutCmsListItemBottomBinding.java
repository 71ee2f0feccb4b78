/*
 * Declares the bottom line's three text views and its ContentCmsEntry variable, plus the static
 * ways to inflate or bind the layout. The generated subclass fills the fields and turns the entry
 * into text. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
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

/**
 * Binding for the bottom line of a news row: source, comment count and publish time.
 */
public abstract class LayoutCmsListItemBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  /**
   * Changed only through setViewModel; getViewModel returns it as last set, or null.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  /**
   * The subclass passes 0 local fields because the entry is not watched.
   */
  protected LayoutCmsListItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textComment,
      TextView textSource,
      TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textComment = textComment;
    this.textSource = textSource;
    this.textTime = textTime;
  }

  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCmsListItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCmsListItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCmsListItemBottomBinding>inflateInternal(inflater, R.layout.layout_cms_list_item_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCmsListItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCmsListItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches, so the caller must add the root view
    // to a parent itself.
    return ViewDataBinding.<LayoutCmsListItemBottomBinding>inflateInternal(inflater, R.layout.layout_cms_list_item_bottom, null, false, component);
  }

  public static LayoutCmsListItemBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from layout_cms_list_item_bottom.
   */
  @Deprecated
  public static LayoutCmsListItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree belongs to this layout, as the note above requires.
    return (LayoutCmsListItemBottomBinding)bind(component, view, R.layout.layout_cms_list_item_bottom);
  }
}
