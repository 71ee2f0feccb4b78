/*
 * Declares the six views of cms_list_multiline_live_news and the same three bindable inputs as the
 * single live row: the content entry, the live show details and the pinned switch. In the concrete
 * binding only the title and the cover take values from those inputs. The play button, video
 * frame, line strip and more link are exposed for callers to set up themselves, such as giving the
 * RecyclerView an adapter. inflate and bind create the binding from the layout, and the inputs can
 * then be set in any order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for the live row of a show with several lines: the cover with its play button and video frame, the strip of lines and the link to more shows.
 */
public abstract class CmsListMultilineLiveNewsBinding extends ViewDataBinding {
  /**
   * Found by id and given no bound value, so its text and clicks come from the layout or the
   * caller.
   */
  @NonNull
  public final TextView checkMore;

  /**
   * Container with no bound value; whatever it shows is added by the caller.
   */
  @NonNull
  public final FrameLayout frameVideoContainer;

  /**
   * No bound value; its visibility and clicks are left to the caller.
   */
  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumbnail;

  /**
   * Gets no adapter or layout manager here, so it shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView itemLiveTypeMulitilinesRecycler;

  @NonNull
  public final TextView textTitle;

  /**
   * Source of the title, and of the thumbnail when the live details are null.
   */
  @Bindable
  protected ContentCmsEntry mCmsContent;

  /**
   * Its cover, null or not, is used whenever these details are set.
   */
  @Bindable
  protected LiveInfoDetailBean mLiveInfo;

  /**
   * Chooses the pinned or the live flag for the title.
   */
  @Bindable
  protected boolean mIsStick;

  /**
   * Parameters follow the field names in alphabetical order; the concrete binding maps its slot
   * indexes onto that order.
   */
  protected CmsListMultilineLiveNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkMore,
      FrameLayout frameVideoContainer,
      ImageView imagePlay,
      QMUIRadiusImageView2 imageThumbnail,
      RecyclerView itemLiveTypeMulitilinesRecycler,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMore = checkMore;
    this.frameVideoContainer = frameVideoContainer;
    this.imagePlay = imagePlay;
    this.imageThumbnail = imageThumbnail;
    this.itemLiveTypeMulitilinesRecycler = itemLiveTypeMulitilinesRecycler;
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

  public abstract void setIsStick(boolean isStick);

  public boolean getIsStick() {
    return mIsStick;
  }

  @NonNull
  public static CmsListMultilineLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListMultilineLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsListMultilineLiveNewsBinding>inflateInternal(inflater, R.layout.cms_list_multiline_live_news, root, attachToRoot, component);
  }

  @NonNull
  public static CmsListMultilineLiveNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsListMultilineLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and the row is never attached.
    return ViewDataBinding.<CmsListMultilineLiveNewsBinding>inflateInternal(inflater, R.layout.cms_list_multiline_live_news, null, false, component);
  }

  public static CmsListMultilineLiveNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from cms_list_multiline_live_news.
   */
  @Deprecated
  public static CmsListMultilineLiveNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already on the view, or builds one from its tags and ids.
    return (CmsListMultilineLiveNewsBinding)bind(component, view, R.layout.cms_list_multiline_live_news);
  }
}
