/*
 * Fills the big-news row from a ContentCmsEntry: the title with its flag, the thumbnail image, the
 * play icon, the duration label's visibility and text, and the included bottom-bar binding, which
 * gets the whole entry. No fields are observed, so only setViewModel and invalidateAll mark work.
 * executeBindings snapshots and clears the dirty bits under the lock, reads every value from the
 * entry when either bit is set and pushes them through the binding adapters. It then always
 * flushes the bottom binding.
 */
package com.norrenia.cms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrenia.cms.BR;
import com.norrenia.cms.bindadapter.text.TextViewAdapter;
import com.norrenia.core.common_components.bindadapter.view.ViewAdapter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public class CmsListBigNewsBindingImpl extends CmsListBigNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 root LinearLayout, 1 inner LinearLayout, 2 title, 3 thumbnail, 4 play icon, 5
    // duration; slot 1 includes layout_cms_list_item_bottom as slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"layout_cms_list_item_bottom"},
            new int[] {6},
            new int[] {com.norrenia.cms.R.layout.layout_cms_list_item_bottom});
    sViewsWithIds = new SparseIntArray();
    // The video frame is found by id as slot 7.
    sViewsWithIds.put(com.norrenia.cms.R.id.frame_video_container, 7);
  }

  /**
   * Bit 0x1 is a new view model and 0x2 a full invalidation; -1 starts with all bits set, so the
   * first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @Nullable
  private final LayoutCmsListItemBottomBinding mboundView11;

  public CmsListBigNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CmsListBigNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange never has anything to report.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags that mapBindings used to find these views.
    this.imagePlay.setTag(null);
    this.imageThumbnail.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding) bindings[6];
    // Lets the bottom binding route its rebind requests through this one.
    setContainedBinding(this.mboundView11);
    this.textTitle.setTag(null);
    this.textVideoDuration.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating also invalidates the included bottom binding, so both rebind fully.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.norrenia.modulecommon.cms.model.ContentCmsEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norrenia.modulecommon.cms.model.ContentCmsEntry ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelShowVideoDuration = false;
    String viewModelGetTitle = null;
    String viewModelGetFlag = null;
    String viewModelGetThumb = null;
    boolean viewModelShowVideoPlay = false;
    String viewModelGetVideoStr = null;
    ContentCmsEntry viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model every value keeps its default, false or null, and those defaults
        // are still applied below.
        if (viewModel != null) {
          // read viewModel.showVideoDuration()
          viewModelShowVideoDuration = viewModel.showVideoDuration();
          // read viewModel.title
          viewModelGetTitle = viewModel.getTitle();
          // read viewModel.flag
          viewModelGetFlag = viewModel.getFlag();
          // read viewModel.thumb
          viewModelGetThumb = viewModel.getThumb();
          // read viewModel.showVideoPlay()
          viewModelShowVideoPlay = viewModel.showVideoPlay();
          // read viewModel.videoStr
          viewModelGetVideoStr = viewModel.getVideoStr();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewAdapter.isVisible(this.imagePlay, viewModelShowVideoPlay);
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imageThumbnail, viewModelGetThumb, 0, 0, true
            );
        this.mboundView11.setViewModel(viewModel);
        // The title adapter takes the flag as a second argument; the duration label below gets
        // null there.
        TextViewAdapter.setText(this.textTitle, viewModelGetTitle, viewModelGetFlag);
        ViewAdapter.isVisible(this.textVideoDuration, viewModelShowVideoDuration);
        TextViewAdapter.setText(this.textVideoDuration, viewModelGetVideoStr, (String) null
            );
    }
    // Runs even when nothing here was dirty, so the bottom binding's own pending changes are
    // applied.
    executeBindingsOn(mboundView11);
  }
}
