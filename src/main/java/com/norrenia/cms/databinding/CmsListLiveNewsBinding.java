/*
 * Declares the title and cover views of cms_list_live_news and three bindable inputs: the content
 * entry, the live show details and the pinned switch. The concrete binding combines all three on
 * every rebind, so each can be set alone and in any order. inflate and bind build that binding
 * from the layout. Nothing set here reaches the views until the scheduled rebind or
 * executePendingBindings runs.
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
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for the live row: the cover of the show and the title of the content, marked as live or pinned.
 */
public abstract class CmsListLiveNewsBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  @NonNull
  public final TextView textTitle;

  /**
   * Supplies the title, and also the thumbnail when no live details are set.
   */
  @Bindable
  protected ContentCmsEntry mCmsContent;

  /**
   * When set, its cover replaces the content thumbnail, even if the cover itself is null.
   */
  @Bindable
  protected LiveInfoDetailBean mLiveInfo;

  /**
   * False by default, which marks the row as live rather than pinned.
   */
  @Bindable
  protected boolean mIsStick;

  protected CmsListLiveNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageThumbnail,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
  }

  public abstract void setCmsContent(@Nullable ContentCmsEntry cmsContent);

  @Nullable
  public ContentCmsEntry getCmsContent() {
    return mCmsContent;
  }

  public abstract void setLiveInfo(@Nullable LiveInfoDetailBean liveInfo);

  @Nullable
  public LiveInfoDetailBean getLiveInfo() {
    return mLiveInfo;
  }

  /**
   * Only changes the flag shown with the title; the picture and the title text do not depend on
   * it.
   */
  public abstract void setIsStick(boolean isStick);

  public boolean getIsStick() {
    return mIsStick;
  }

  @NonNull
  public static CmsListLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever has been installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for cms_list_live_news.
    return ViewDataBinding.<CmsListLiveNewsBinding>inflateInternal(inflater, R.layout.cms_list_live_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListLiveNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the row.
    return ViewDataBinding.<CmsListLiveNewsBinding>inflateInternal(inflater, R.layout.cms_list_live_news, null, false, component);
  }

  public static CmsListLiveNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from cms_list_live_news.
   */
  @Deprecated
  public static CmsListLiveNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already on the view, or builds one from its tags; the view must come from
    // this layout.
    return (CmsListLiveNewsBinding)bind(component, view, R.layout.cms_list_live_news);
  }
}
