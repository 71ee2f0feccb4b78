/*
 * Gives typed access to a row inflated from cms_list_single_news: the rounded thumbnail, the title
 * view and the ContentCmsEntry shown. Storing the entry and rebinding are done by
 * CmsListSingleNewsBindingImpl. The inflate overloads create the layout and return this binding,
 * with the forms that lack a component falling through to the deprecated ones with the default
 * component. bind wraps a view already inflated from this layout.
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
 * Binding for the single-picture news row: a title and the bottom line beside the thumbnail.
 */
public abstract class CmsListSingleNewsBinding extends ViewDataBinding {
  /**
   * Thumbnail image. The subclass loads the entry's thumb into it on each pass.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  @NonNull
  public final TextView textTitle;

  /**
   * Last entry given to setViewModel, or null. getViewModel returns it unchanged.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsListSingleNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageThumbnail,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
  }

  /**
   * Implementations mark the row dirty and queue a rebind rather than writing views at once.
   */
  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CmsListSingleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListSingleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates cms_list_single_news. root and attachToRoot go straight to the inflater.
    return ViewDataBinding.<CmsListSingleNewsBinding>inflateInternal(inflater, R.layout.cms_list_single_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListSingleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListSingleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root in a container.
    return ViewDataBinding.<CmsListSingleNewsBinding>inflateInternal(inflater, R.layout.cms_list_single_news, null, false, component);
  }

  public static CmsListSingleNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from cms_list_single_news.
   */
  @Deprecated
  public static CmsListSingleNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from cms_list_single_news, whose layout id bind
    // uses for the lookup.
    return (CmsListSingleNewsBinding)bind(component, view, R.layout.cms_list_single_news);
  }
}
