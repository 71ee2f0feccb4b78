/*
 * Holds typed references to the views of the activity_cms_image_text layout and offers static
 * inflate and bind entry points for it. Each public field is one view found by id, handed in once
 * through the protected constructor and never reassigned. The inflate methods create the view tree
 * and the binding together through ViewDataBinding.inflateInternal, while bind attaches a binding
 * to a view tree that already exists. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.widget.CmsDetailVideo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ActivityCmsImageTextBinding extends ViewDataBinding {
  /**
   * Every field is final and marked NonNull, so a subclass has to supply a view for each one, and
   * the layout needs a view for every matching id.
   */
  @NonNull
  public final ImageView ImgBack;

  @NonNull
  public final ImageView TopListener;

  @NonNull
  public final ImageView TopMore;

  @NonNull
  public final TextView TvInfo;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final LinearLayout btmLL;

  @NonNull
  public final RelativeLayout cmsDetailBigVideoFl;

  @NonNull
  public final FrameLayout cmsDetailSmallVideoFl;

  /**
   * Declared with the custom CmsDetailVideo type, so the view at this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CmsDetailVideo cmsDetailVideo;

  @NonNull
  public final ImageView commentEmptyImg;

  @NonNull
  public final ListView commentList;

  @NonNull
  public final TextView commentNumbertxt;

  /**
   * The three imgAd fields share the QMUIRadiusImageView2 type from the QMUI library rather than a
   * plain ImageView.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgAdBtm;

  @NonNull
  public final QMUIRadiusImageView2 imgAdCenter;

  @NonNull
  public final QMUIRadiusImageView2 imgAdTop;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgPrise;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearAttachmentContainer;

  @NonNull
  public final ImageView luzhouCenterImg;

  /**
   * Field names are camelCase even where the view id is snake_case, e.g. this field holds the view
   * with id nest_scroll_view.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView priseNumbertxt;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final View statuBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvRecommendOther;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks. The view
   * parameters come in the same order as the fields, with uppercase names first, so a subclass
   * must pass each view in exactly this position.
   */
  protected ActivityCmsImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgBack, ImageView TopListener, ImageView TopMore, TextView TvInfo, TextView TvTitle,
      LinearLayout btmLL, RelativeLayout cmsDetailBigVideoFl, FrameLayout cmsDetailSmallVideoFl,
      CmsDetailVideo cmsDetailVideo, ImageView commentEmptyImg, ListView commentList,
      TextView commentNumbertxt, QMUIRadiusImageView2 imgAdBtm, QMUIRadiusImageView2 imgAdCenter,
      QMUIRadiusImageView2 imgAdTop, ImageView imgComment, ImageView imgFavorite, ImageView imgPrise,
      ImageView imgShare, LinearLayout linearAttachmentContainer, ImageView luzhouCenterImg,
      NestedScrollView nestScrollView, TextView priseNumbertxt, RecyclerView recyclerRecommend,
      View statuBar, RelativeLayout topBar, View topLine, TextView tvComment, TextView tvGuide,
      TextView tvRecommendOther, RelativeLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgBack = ImgBack;
    this.TopListener = TopListener;
    this.TopMore = TopMore;
    this.TvInfo = TvInfo;
    this.TvTitle = TvTitle;
    this.btmLL = btmLL;
    this.cmsDetailBigVideoFl = cmsDetailBigVideoFl;
    this.cmsDetailSmallVideoFl = cmsDetailSmallVideoFl;
    this.cmsDetailVideo = cmsDetailVideo;
    this.commentEmptyImg = commentEmptyImg;
    this.commentList = commentList;
    this.commentNumbertxt = commentNumbertxt;
    this.imgAdBtm = imgAdBtm;
    this.imgAdCenter = imgAdCenter;
    this.imgAdTop = imgAdTop;
    this.imgComment = imgComment;
    this.imgFavorite = imgFavorite;
    this.imgPrise = imgPrise;
    this.imgShare = imgShare;
    this.linearAttachmentContainer = linearAttachmentContainer;
    this.luzhouCenterImg = luzhouCenterImg;
    this.nestScrollView = nestScrollView;
    this.priseNumbertxt = priseNumbertxt;
    this.recyclerRecommend = recyclerRecommend;
    this.statuBar = statuBar;
    this.topBar = topBar;
    this.topLine = topLine;
    this.tvComment = tvComment;
    this.tvGuide = tvGuide;
    this.tvRecommendOther = tvRecommendOther;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_cms_image_text and returns its binding; the component may be null.
    return ViewDataBinding.<ActivityCmsImageTextBinding>inflateInternal(inflater, R.layout.activity_cms_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCmsImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCmsImageTextBinding>inflateInternal(inflater, R.layout.activity_cms_image_text, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_cms_image_text.
   */
  public static ActivityCmsImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCmsImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create; the cast expects the view tree to
    // belong to this layout.
    return (ActivityCmsImageTextBinding)bind(component, view, R.layout.activity_cms_image_text);
  }
}
