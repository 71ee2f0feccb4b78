/*
 * Gives typed access to a row inflated from cms_list_sticky_none_news: the title view and the
 * ContentCmsEntry shown. CmsListStickyNoneNewsBindingImpl supplies setViewModel and the writes to
 * the views. The inflate overloads create the layout, with the forms without a component passing
 * the default one to the deprecated forms. bind wraps a view already inflated from this layout.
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
 * Binding for a pinned row without a picture: the title marked as pinned over the bottom line.
 */
public abstract class CmsListStickyNoneNewsBinding extends ViewDataBinding {
  /**
   * Title view, filled from the entry's title with a fixed marker on each pass.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Entry last given to setViewModel, or null. getViewModel returns it unchanged.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsListStickyNoneNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  /**
   * Implementations mark the row dirty and queue a rebind.
   */
  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CmsListStickyNoneNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListStickyNoneNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cms_list_sticky_none_news. root and attachToRoot reach the inflater unchanged.
    return ViewDataBinding.<CmsListStickyNoneNewsBinding>inflateInternal(inflater, R.layout.cms_list_sticky_none_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListStickyNoneNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListStickyNoneNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root to a container.
    return ViewDataBinding.<CmsListStickyNoneNewsBinding>inflateInternal(inflater, R.layout.cms_list_sticky_none_news, null, false, component);
  }

  public static CmsListStickyNoneNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from cms_list_sticky_none_news.
   */
  @Deprecated
  public static CmsListStickyNoneNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from cms_list_sticky_none_news, which bind uses as the lookup
    // key.
    return (CmsListStickyNoneNewsBinding)bind(component, view, R.layout.cms_list_sticky_none_news);
  }
}
