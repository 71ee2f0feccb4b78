/*
 * Fills the source, the comment count and the publish time from a ContentCmsEntry. setViewModel
 * and invalidateAll set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits, reads the three values and formats them through StringUtil. A null entry gives a null
 * source and 0 for both numbers. The entry is not observed, so edits to it appear only after
 * setViewModel or invalidateAll is called again.
 */
package com.norrenia.cms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrenia.cms.BR;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public class LayoutCmsListItemBottomBindingImpl extends LayoutCmsListItemBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 root, 1 source, 2 comment count, 3 publish time.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutCmsListItemBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots and no id map: only the views tagged for binding are found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutCmsListItemBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order (comment, source, time), not the slot
    // order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.textComment.setTag(null);
    this.textSource.setTag(null);
    this.textTime.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops a pending view-model bit, but 0x2 still passes the 0x3 test.
        mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is watched, so no field change is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock keeps a racing setter's bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelSource = null;
    long viewModelCommentCount = 0;
    long viewModelPublishTime = 0;
    ContentCmsEntry viewModel = mViewModel;

    // 0x3 covers the view-model bit and the invalidation bit; after setViewModel the flags are
    // 0x1, which passes.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.source
          viewModelSource = viewModel.getSource();
          // read viewModel.comment_count
          viewModelCommentCount = viewModel.getComment_count();
          // read viewModel.publish_time
          viewModelPublishTime = viewModel.getPublish_time();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.textSource, viewModelSource);
        // The count is formatted by StringUtil.getNumWString and followed by the fixed label 评论; a
        // null entry shows the formatting of 0.
        TextViewBindingAdapter.setText(this.textComment, StringUtil.getNumWString(viewModelCommentCount) + "评论");
        // The time is the publish time in seconds, shown as month, day and time of day.
        TextViewBindingAdapter.setText(this.textTime, StringUtil.getTimeString("MM-dd HH:mm", viewModelPublishTime));
    }
  }
}
