/*
 * Gives typed access to a row inflated from cms_list_sticky_news: the thumbnail, the title, the
 * container row and the divider line, plus the ContentCmsEntry shown. Only the title and thumbnail
 * are filled from the entry by CmsListStickyNewsBindingImpl. The container and divider are exposed
 * so callers can adjust them directly. The inflate overloads create the layout, with the forms
 * without a component using the default one, and bind wraps a view already inflated from this
 * layout.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for a row of the pinned list: the title marked as pinned, the thumbnail and the divider.
 */
public abstract class CmsListStickyNewsBinding extends ViewDataBinding {
  /**
   * Rounded thumbnail, loaded from the entry's thumb on each pass.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  /**
   * Container row found by id. No entry value is written to it, so any change to it comes from
   * calling code.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * Divider line found by id and exposed the same way. The binding never writes to it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Entry last set through setViewModel, or null. getViewModel returns it as is.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsListStickyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageThumbnail,
      LinearLayout linearContainer,
      TextView textTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.linearContainer = linearContainer;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the entry and queue a rebind.
   */
  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CmsListStickyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListStickyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cms_list_sticky_news, passing root and attachToRoot on unchanged.
    return ViewDataBinding.<CmsListStickyNewsBinding>inflateInternal(inflater, R.layout.cms_list_sticky_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListStickyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListStickyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving placement to the caller.
    return ViewDataBinding.<CmsListStickyNewsBinding>inflateInternal(inflater, R.layout.cms_list_sticky_news, null, false, component);
  }

  public static CmsListStickyNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from cms_list_sticky_news.
   */
  @Deprecated
  public static CmsListStickyNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from cms_list_sticky_news. bind resolves the binding by that
    // layout id.
    return (CmsListStickyNewsBinding)bind(component, view, R.layout.cms_list_sticky_news);
  }
}
