/*
 * Fills a cms_list_single_news row from a ContentCmsEntry. The title is set through
 * TextViewAdapter.setText with the entry's flag, the thumb is loaded into the rounded image, and
 * the entry is passed to the bottom-line include inside the text column. setViewModel sets dirty
 * bit 0x1 and queues a rebind. executeBindings takes and clears the flags under the lock before
 * writing. The include follows this binding for invalidation, pending checks, lifecycle owner and
 * execution.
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

public class CmsListSingleNewsBindingImpl extends CmsListSingleNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 root, 1 text column holding the include, 2 title, 3 thumbnail, 4 bottom-line include.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"layout_cms_list_item_bottom"},
            new int[] {4},
            new int[] {com.norrenia.cms.R.layout.layout_cms_list_item_bottom});
    sViewsWithIds = null;
  }

  /**
   * Begins with all bits set, then the constructor's invalidateAll sets it to 0x2. Bit 0x1 is a
   * new entry and 0x2 a full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Bottom-line include mapped into slot 4. It is held as a binding, not a view.
   */
  @Nullable
  private final com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding mboundView11;

  public CmsListSingleNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the tree into five slots. sIncludes places the include at slot 4 under the text column
    // in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CmsListSingleNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the mapping tags on the bound views, so only the root is tagged once setRootTag runs.
    this.imageThumbnail.setTag(null);
    this.textTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding) bindings[4];
    // Makes this row the include's container, so the child's rebind requests go through this
    // binding.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    // Queues an initial pass, so the row is written once before any entry arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well, so a full refresh reaches the bottom line.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The row's own dirty bits are checked first, then the include's pending state.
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
    // Only the viewModel id is handled. Other ids return false and change nothing, and a wrong
    // value type throws ClassCastException at the cast.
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
    // Rebind is requested after the property notification, so listeners see the new entry before
    // the views change.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares the lifecycle owner of this row.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags to zero under the lock lets a setViewModel during the pass schedule a
      // further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetTitle = null;
    String viewModelGetFlag = null;
    String viewModelGetThumb = null;
    ContentCmsEntry viewModel = mViewModel;

    // Either bit passes the 0x3 mask. For example, 0x1 after setViewModel gives 0x1 & 0x3 = 1, so
    // all three values are read again.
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
        TextViewAdapter.setText(this.textTitle, viewModelGetTitle, viewModelGetFlag);
        // A null entry leaves the thumb null, and null is passed to the image adapter along with
        // the fixed arguments.
        com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.imageThumbnail, viewModelGetThumb, 0, 0, true
            );
        // The include gets the same entry, or null when none is set.
        this.mboundView11.setViewModel(viewModel);
    }
    // Runs the include's pending bindings inside this pass, after it received the entry.
    executeBindingsOn(mboundView11);
  }
}
