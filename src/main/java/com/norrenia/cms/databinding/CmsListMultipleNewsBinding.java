/*
 * Binding base for the cms_list_multiple_news layout, holding its title TextView, a LinearLayout
 * group and one ContentCmsEntry view model. Every inflate and bind overload delegates to
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * passed. A concrete subclass implements setViewModel.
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

public abstract class CmsListMultipleNewsBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor from the views the subclass maps.
   */
  @NonNull
  public final LinearLayout linearGroup;

  @NonNull
  public final TextView textTitle;

  /**
   * Returned by getViewModel; written only through the subclass's setViewModel.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsListMultipleNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearGroup, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearGroup = linearGroup;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CmsListMultipleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListMultipleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<CmsListMultipleNewsBinding>inflateInternal(inflater, R.layout.cms_list_multiple_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListMultipleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListMultipleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view.
    return ViewDataBinding.<CmsListMultipleNewsBinding>inflateInternal(inflater, R.layout.cms_list_multiple_news, null, false, component);
  }

  public static CmsListMultipleNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsListMultipleNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already-inflated view of this layout.
    return (CmsListMultipleNewsBinding)bind(component, view, R.layout.cms_list_multiple_news);
  }
}
