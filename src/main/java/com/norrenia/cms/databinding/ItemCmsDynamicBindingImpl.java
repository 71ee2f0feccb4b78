/*
 * Binds a ContentCmsEntry to a list row's title text and thumbnail image. Setting the view model
 * or invalidating sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock, reads title, flag and thumb from the entry, and pushes them to the
 * views. All three values stay null when the entry is null. The entry itself is not observed, so a
 * change inside it shows only after setViewModel or invalidateAll is called again.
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

public class ItemCmsDynamicBindingImpl extends ItemCmsDynamicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 root, 1 title, 2 thumbnail.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0 (0x1) is the view model and bit 1 (0x2) a full invalidation; the constructor's
   * invalidateAll replaces this all-ones start with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCmsDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map and no includes are passed, so mapBindings finds only the views tagged for
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCmsDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing here is watched, which is why onFieldChange returns false
    // for every call.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The tags used to find these views are cleared after mapping so the views can carry other
    // tags.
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
        // This assigns rather than ORs, so a pending view-model bit is dropped; 0x2 alone still
        // passes the 0x3 test in executeBindings, so the entry is read anyway.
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
    // Only the view model id is handled; any other id returns false so the caller can tell the
    // value was not applied.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the same lock means a setter racing with this pass sets its bit
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetTitle = null;
    String viewModelGetFlag = null;
    String viewModelGetThumb = null;
    ContentCmsEntry viewModel = mViewModel;

    // 0x3 covers the view-model bit and the invalidation bit; after setViewModel the flags are
    // 0x1, and 0x1 & 0x3 = 1, so the entry is read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelGetTitle = viewModel.getTitle();
          // read viewModel.flag
          viewModelGetFlag = viewModel.getFlag();
          // read viewModel.thumb
          viewModelGetThumb = viewModel.getThumb();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The flag is passed to TextViewAdapter together with the title; with a null entry both
        // arguments are null.
        TextViewAdapter.setText(this.textTitle, viewModelGetTitle, viewModelGetFlag);
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imageThumbnail, viewModelGetThumb, 0, 0, true
            );
    }
  }
}
