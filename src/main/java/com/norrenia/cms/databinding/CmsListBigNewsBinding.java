/*
 * Binding base for the cms_list_big_news layout, a large news row with a title, a rounded
 * thumbnail, a play icon and a video duration label, along with a frame container. It keeps these
 * views and one ContentCmsEntry view model. When no component is given, the static inflate and
 * bind overloads use the default component, and all of them delegate to ViewDataBinding with this
 * layout's id. The subclass implements setViewModel and the view updates.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class CmsListBigNewsBinding extends ViewDataBinding {
  /**
   * Container looked up by id only; the subclass binds no data to it.
   */
  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideoDuration;

  /**
   * Exposed through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsListBigNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameVideoContainer, ImageView imagePlay, QMUIRadiusImageView2 imageThumbnail,
      TextView textTitle, TextView textVideoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameVideoContainer = frameVideoContainer;
    this.imagePlay = imagePlay;
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
    this.textVideoDuration = textVideoDuration;
  }

  /**
   * The subclass stores the entry, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ContentCmsEntry viewModel);

  @Nullable
  public ContentCmsEntry getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CmsListBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<CmsListBigNewsBinding>inflateInternal(inflater, R.layout.cms_list_big_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListBigNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmsListBigNewsBinding>inflateInternal(inflater, R.layout.cms_list_big_news, null, false, component);
  }

  public static CmsListBigNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsListBigNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already-inflated view of this layout.
    return (CmsListBigNewsBinding)bind(component, view, R.layout.cms_list_big_news);
  }
}
