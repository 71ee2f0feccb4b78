/*
 * Binds a ContentCmsEntry to the special top banner by handing the first item of its
 * contentCmsEntries list to the included single-news binding, which renders it. Setting the view
 * model or calling invalidateAll records a dirty bit and schedules a rebind. executeBindings later
 * snapshots and clears those bits under the object lock. It recomputes the nested view model only
 * when the view model changed or a full invalidation is pending, and it always flushes the nested
 * binding's own pending work.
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
import com.norrenia.cms.R;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.List;

public class CmsItemSpecialTopBannerBindingImpl extends CmsItemSpecialTopBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three binding slots: slot 0 is the root LinearLayout, which includes cms_list_single_news,
    // and that binding lands in slot 1; the thumbnail is found by id as slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"cms_list_single_news"},
            new int[] {1},
            new int[] {com.norrenia.cms.R.layout.cms_list_single_news});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_thumbnail, 2);
  }

  /**
   * Bit 0x1 is a change in the nested binding, 0x2 a new view model and 0x4 a full invalidation;
   * 0x8 and 0x10 are set only on the local copy inside executeBindings. Starting at -1 sets every
   * bit, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public CmsItemSpecialTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CmsItemSpecialTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, index 0, which is the nested contentContainer; its changes arrive
    // through onFieldChange.
    super(bindingComponent, root, 1
        , (com.norrenia.cms.databinding.CmsListSingleNewsBinding) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.topBannerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced by the full-invalidation bit,
        // which the 0x6 mask in executeBindings still catches.
        mDirtyFlags = 0x4L;
    }
    contentContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentContainer.hasPendingBindings()) {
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentContainer((com.norrenia.cms.databinding.CmsListSingleNewsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentContainer(com.norrenia.cms.databinding.CmsListSingleNewsBinding ContentContainer, int fieldId) {
    // Only a whole-binding change counts. It sets 0x1, which lies outside the 0x6 mask, so
    // executeBindings then just flushes the nested binding.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentCmsEntry firstEntryOrNull = null;
    List<ContentCmsEntry> viewModelContentCmsEntries = null;
    ContentCmsEntry viewModelContentCmsEntriesGet0 = null;
    boolean contentCmsEntriesValid = false;
    ContentCmsEntry viewModel = mViewModel;

    // Runs when the view model was replaced (0x2) or everything was invalidated (0x4); a null view
    // model leaves the list null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.contentCmsEntries
          viewModelContentCmsEntries = viewModel.getContentCmsEntries();
        }

        contentCmsEntriesValid = CollectionUtil.isValid(viewModelContentCmsEntries);
      if((dirtyFlags & 0x6L) != 0) {
        // Choose the branch: 0x10 when CollectionUtil.isValid accepts the list, 0x8 otherwise.
        // Only 0x10 leads to reading index 0.
        if(contentCmsEntriesValid) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      if (viewModelContentCmsEntries != null) {
        // read viewModel.contentCmsEntries[0]
        viewModelContentCmsEntriesGet0 = viewModelContentCmsEntries.get(0);
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // the banner shows the first entry, or nothing when the list is empty
        firstEntryOrNull = contentCmsEntriesValid ? viewModelContentCmsEntriesGet0 : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: entries [A, B] pass isValid, set 0x10 and read A, so A becomes the nested view
        // model; a rejected list hands the nested binding null.
        this.contentContainer.setViewModel(firstEntryOrNull);
    }
    // Runs on every pass, so a change flagged only inside the nested binding is still applied.
    executeBindingsOn(contentContainer);
  }
}
