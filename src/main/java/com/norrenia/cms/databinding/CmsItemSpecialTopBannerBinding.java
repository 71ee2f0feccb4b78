/*
 * Binding base for the cms_item_special_top_banner layout: it holds the banner's root
 * LinearLayout, its rounded thumbnail and a nested CmsListSingleNewsBinding, plus one
 * ContentCmsEntry view model. The static inflate and bind overloads all end in ViewDataBinding
 * calls with this layout's id. The short forms first fill in DataBindingUtil's default component.
 * The concrete subclass supplies setViewModel and the binding logic.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class CmsItemSpecialTopBannerBinding extends ViewDataBinding {
  /**
   * Binding of the single-news layout included inside the banner; it gets its own view model from
   * the subclass, not this class's entry.
   */
  @NonNull
  public final CmsListSingleNewsBinding contentContainer;

  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  @NonNull
  public final LinearLayout topBannerContainer;

  /**
   * Read by getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected ContentCmsEntry mViewModel;

  protected CmsItemSpecialTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmsListSingleNewsBinding contentContainer, QMUIRadiusImageView2 imageThumbnail,
      LinearLayout topBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    // Marks this binding as the container of the nested one, so the nested binding's rebind
    // requests go through this binding.
    setContainedBinding(this.contentContainer);
    this.imageThumbnail = imageThumbnail;
    this.topBannerContainer = topBannerContainer;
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
  public static CmsItemSpecialTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsItemSpecialTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Full form: inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CmsItemSpecialTopBannerBinding>inflateInternal(inflater, R.layout.cms_item_special_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CmsItemSpecialTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsItemSpecialTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<CmsItemSpecialTopBannerBinding>inflateInternal(inflater, R.layout.cms_item_special_top_banner, null, false, component);
  }

  public static CmsItemSpecialTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsItemSpecialTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmsItemSpecialTopBannerBinding)bind(component, view, R.layout.cms_item_special_top_banner);
  }
}
