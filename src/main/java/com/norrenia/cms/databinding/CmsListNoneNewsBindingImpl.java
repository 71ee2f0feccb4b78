/*
 * Fills a cms_list_none_news row from a ContentCmsEntry. The title goes through
 * TextViewAdapter.setText together with the entry's flag, and the same entry is passed to the
 * included bottom-line binding. setViewModel stores the entry, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and writes the views.
 * The include is linked to this binding for invalidation, pending checks, lifecycle owner and
 * execution, so it refreshes with the row.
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

public class CmsListNoneNewsBindingImpl extends CmsListNoneNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 root, 1 title, 2 bottom-line include (its id is layout_cms_list_item_bottom).
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_cms_list_item_bottom"},
            new int[] {2},
            new int[] {com.norrenia.cms.R.layout.layout_cms_list_item_bottom});
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs. Bit 0x1 marks a new entry and 0x2 a full refresh.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Binding of the bottom-line include, filled from slot 2 of the mapped array.
   */
  @Nullable
  private final com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding mboundView02;

  public CmsListNoneNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root into a three-slot array using sIncludes. Slot 2 therefore holds
    // the include's binding rather than a plain view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CmsListNoneNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // Clears the mapping tags on the bound views, so that only the root carries this binding's tag
    // once setRootTag runs.
    this.textTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView02 = (com.norrenia.cms.databinding.LayoutCmsListItemBottomBinding) bindings[2];
    // Makes this binding the include's container, so rebind requests from the child are routed
    // through this row.
    setContainedBinding(this.mboundView02);
    setRootTag(root);
    // Queues the first pass, so a fresh row is written once even before any entry is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // A full refresh must also redraw the bottom line, so the child is invalidated too.
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if any bit of this row is set. Otherwise the answer is whether the include still
        // has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id changes nothing and returns false. A value
    // of another type fails the cast with ClassCastException.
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
    // Property listeners hear of the change before the rebind is queued.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so both bindings follow one lifecycle.
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is zero and this always returns false, so no observed field ever
    // triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock. A setViewModel that arrives during the pass
      // sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetTitle = null;
    String viewModelGetFlag = null;
    ContentCmsEntry viewModel = mViewModel;

    // The 0x3 mask accepts either bit. Right after construction the flags are 0x2, and 0x2 & 0x3 =
    // 2, so the views are written even with no entry yet.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null entry the title and flag stay null, and the include also receives null.
        if (viewModel != null) {
          // read viewModel.title
          viewModelGetTitle = viewModel.getTitle();
          // read viewModel.flag
          viewModelGetFlag = viewModel.getFlag();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewAdapter.setText(this.textTitle, viewModelGetTitle, viewModelGetFlag);
        this.mboundView02.setViewModel(viewModel);
    }
    // Runs the include's pending work in this same pass, after its entry was set just above.
    executeBindingsOn(mboundView02);
  }
}
