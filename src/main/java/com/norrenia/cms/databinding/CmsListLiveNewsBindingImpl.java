/*
 * Rebuilds the live row from three inputs whenever any of them changes. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind. executeBindings then picks the flag text
 * and the picture before passing them to the title and cover views. The flag depends only on
 * isStick, the picture on whether live details are present, and the title always on the content
 * entry. The state is the stored inputs plus mDirtyFlags, which is read and reset under the
 * binding's lock.
 */
package com.norrenia.cms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.BR;
import com.norrenia.cms.bindadapter.text.TextViewAdapter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

public class CmsListLiveNewsBindingImpl extends CmsListLiveNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 root, 1 title, 2 cover.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 content, 0x2 live details, 0x4 pinned switch, 0x8 full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CmsListLiveNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, all found by binding tag, since there are no ids or includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CmsListLiveNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the cover and slot 1 the title, the reverse of the parent's parameter order.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.imageThumbnail.setTag(null);
    this.textTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the refresh bit, which the 0xf mask in executeBindings still catches.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.cmsContent == variableId) {
      setCmsContent((com.norrenia.modulecommon.cms.model.ContentCmsEntry) variable);
    }
    else if (BR.liveInfo == variableId) {
      setLiveInfo((com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean) variable);
    }
    else if (BR.isStick == variableId) {
      // The cast unboxes a Boolean, so this id needs a non-null value.
      setIsStick((boolean) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCmsContent(@Nullable com.norrenia.modulecommon.cms.model.ContentCmsEntry CmsContent) {
    this.mCmsContent = CmsContent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cmsContent);
    super.requestRebind();
  }

  @Override
  public void setLiveInfo(@Nullable com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean LiveInfo) {
    this.mLiveInfo = LiveInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.liveInfo);
    super.requestRebind();
  }

  @Override
  public void setIsStick(boolean IsStick) {
    this.mIsStick = IsStick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isStick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The inputs are plain fields, so changes made inside an entry or a show after setting them
    // are not picked up.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking the bits and clearing them under one lock lets a set made during the pass schedule
      // a fresh pass.
      mDirtyFlags = 0;
    }
    String cmsContentGetTitle = null;
    String cmsContentGetThumb = null;
    String liveInfoGetCoverUrl = null;
    String flag = null;
    String thumb = null;
    ContentCmsEntry cmsContent = mCmsContent;
    LiveInfoDetailBean liveInfo = mLiveInfo;
    boolean isStick = mIsStick;

    // Every input and the refresh bit fall under 0xf, so setting only isStick (0x4) still
    // recomputes title and picture. For example, pinned with no live details gives the pinned flag
    // and the content thumbnail.
    if ((dirtyFlags & 0xfL) != 0) {
        if (cmsContent != null) {
          // read cmsContent.title
          cmsContentGetTitle = cmsContent.getTitle();
          // read cmsContent.thumb
          cmsContentGetThumb = cmsContent.getThumb();
        }
        if (liveInfo != null) {
          // read liveInfo.cover_url
          liveInfoGetCoverUrl = liveInfo.getCover_url();
        }
        // a pinned show is marked as pinned, any other as live
        flag = isStick ? "置顶" : "直播";
        // the show's cover, or the content's thumbnail without live details
        thumb = liveInfo != null ? liveInfoGetCoverUrl : cmsContentGetThumb;
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Picture first, then title; neither call depends on the other.
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imageThumbnail, thumb, 0, 0, true
            );
        TextViewAdapter.setText(this.textTitle, cmsContentGetTitle, flag);
    }
  }
}
