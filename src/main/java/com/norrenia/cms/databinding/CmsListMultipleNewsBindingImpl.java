/*
 * Binds a row with a title, three thumbnails and an included bottom-line layout to one
 * ContentCmsEntry. setViewModel sets a dirty bit. executeBindings then sets the title with its
 * flag, loads the first three thumbnail URLs into the three picture views and hands the same entry
 * to the included binding, whose own pending work it runs last. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are passed on to the included binding, so both parts refresh, report and
 * observe together.
 */
package com.norrenia.cms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrenia.cms.BR;
import com.norrenia.cms.bindadapter.text.TextViewAdapter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public class CmsListMultipleNewsBindingImpl extends CmsListMultipleNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 root, 1 title, 2 to 4 the first three thumbnails, 5 bottom-line include, 6 picture row found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits under root slot 0 and its binding, for layout_cms_list_item_bottom, is
    // placed in slot 5.
    sIncludes.setIncludes(0, 
            new String[] {"layout_cms_list_item_bottom"},
            new int[] {5},
            new int[] {com.norrenia.cms.R.layout.layout_cms_list_item_bottom});
    // The picture row has no binding expression, so it is found by id and placed in slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norrenia.cms.R.id.linear_group, 6);
  }

  /**
   * Bits: 0x1 entry, 0x2 full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView2;

  @NonNull
  private final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView3;

  @NonNull
  private final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView4;

  /**
   * The included bottom row's own binding; it receives the same entry in each pass.
   */
  @Nullable
  private final com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding mboundView05;

  public CmsListMultipleNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root, title, three pictures, the include and the picture row.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CmsListMultipleNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The picture row and the title go to the parent; the three pictures stay private to this
    // class.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.textTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView05 = (com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding) bindings[5];
    // Registers the include as a child, so it is rebound along with this binding.
    setContainedBinding(this.mboundView05);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The include is refreshed too; otherwise its old values would remain after a full refresh.
    mboundView05.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending for the whole row.
    if (mboundView05.hasPendingBindings()) {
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
    // The include gets the same owner, so anything lifecycle-aware that it binds is observed for
    // the same lifetime.
    mboundView05.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The entry is a plain field, so only setViewModel starts a pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetTitle = null;
    String viewModelGetFlag = null;
    java.util.List<String> viewModelThumbnailUrls = null;
    String viewModelThumbnailUrls0 = null;
    String viewModelThumbnailUrls1 = null;
    String viewModelThumbnailUrls2 = null;
    ContentCmsEntry viewModel = mViewModel;

    // With a list of two URLs, slots 0 and 1 get them and slot 2 gets null. A null entry gives
    // three nulls.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelGetTitle = viewModel.getTitle();
          // read viewModel.flag
          viewModelGetFlag = viewModel.getFlag();
          // read viewModel.thumbnail_urls
          viewModelThumbnailUrls = viewModel.getThumbnail_urls();
        }
        // read viewModel.thumbnail_urls[0], [1] and [2]; a missing one is null
        viewModelThumbnailUrls0 = getFromList(viewModelThumbnailUrls, 0);
        viewModelThumbnailUrls1 = getFromList(viewModelThumbnailUrls, 1);
        viewModelThumbnailUrls2 = getFromList(viewModelThumbnailUrls, 2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Each of the three pictures is loaded from its own URL, so a shorter list leaves the
        // later pictures with null.
        TextViewAdapter.setText(this.textTitle, viewModelGetTitle, viewModelGetFlag);
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelThumbnailUrls0, 0, 0, true
            );
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView3, viewModelThumbnailUrls1, 0, 0, true
            );
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModelThumbnailUrls2, 0, 0, true
            );
        // Set in the same pass, so the bottom row and the rest of the row always show the same
        // entry.
        this.mboundView05.setViewModel(viewModel);
    }
    // Runs outside the dirty check, so the include's own pending changes are applied even when
    // this row had none.
    executeBindingsOn(mboundView05);
  }
}
