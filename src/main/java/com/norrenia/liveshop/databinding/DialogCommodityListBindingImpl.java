/*
 * Keeps the commodity list dialog's views in step with a CommodityListViewModel and a RecyclerView
 * adapter. Setters and observable callbacks only set bits in a shared dirty mask and schedule a
 * rebind. executeBindings then reads the view model and pushes results into the views, touching
 * only the views whose inputs changed. The item count drives a formatted header text and a
 * zero-count flag on a second text view. The item list, item binding and adapter are handed
 * together to the RecyclerView.
 */
package com.norrenia.liveshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter;
import com.norrenia.liveshop.ui.viewmodel.CommodityListItemViewModel;
import com.norrenia.liveshop.ui.viewmodel.CommodityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogCommodityListBindingImpl extends DialogCommodityListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No layouts are included. Only the cancel image and the divider are located by id, at slots 4
    // and 5. mapBindings fills the other slots from the layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_cancel, 4);
    sViewsWithIds.put(R.id.view_line, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  /**
   * Pending-change bits: 0x1 count changed, 0x2 item list changed, 0x4 adapter set, 0x8 view model
   * set, 0x10 full refresh. The constructor replaces the initial -1 with 0x10.
   */
  private long mDirtyFlags = -1L;

  public DialogCommodityListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root layout, 1 textNumber, 2 recyclerContent, 3 second text view, 4 cancel
    // image, 5 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogCommodityListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots. Slot 0 follows viewModel.count and slot 1 follows
    // viewModel.itemViewModels, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerContent.setTag(null);
    this.textNumber.setTag(null);


    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass fills every view and installs the
    // layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x10 suffices, because every block in executeBindings tests a mask that
      // includes it.
      mDirtyFlags = ((0x10L) | (0x0L) );
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if ((mDirtyFlags != 0)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Dispatches on the BR id. Returns false for any id this layout does not declare and leaves
   * state unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.adapter == variableId) {
        setAdapter((BindingRecyclerViewAdapter) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((CommodityListViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  /**
   * Stores the adapter and sets bit 0x4 under the same lock executeBindings uses. It then notifies
   * listeners and schedules a rebind, in which only the RecyclerView adapter block reruns.
   */
  public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
          this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  /**
   * Bit 0x8 reruns both the count block and the list block, since both read from the view model.
   */
  public void setViewModel(@Nullable CommodityListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
          this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Called when a registered observable reports a change. localFieldId is the slot given to
   * updateRegistration; any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCount((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelItemViewModels((ObservableList<CommodityListItemViewModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object notification (BR._all) marks the count dirty. Any other field id returns
   * false, so no rebind follows.
   */
  private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemViewModels(ObservableList<CommodityListItemViewModel> ViewModelItemViewModels, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Works in three phases: snapshot the flags, read values for each dirty mask, then write them to
   * the views. With a null view model, the count reads as 0 and the item list and item binding
   * stay null.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets a fresh bit. That bit triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelCount = 0;
    ObservableList<CommodityListItemViewModel> viewModelItemViewModels = null;
    boolean viewModelCountGetZero = false;
    ItemBinding<CommodityListItemViewModel> viewModelItemBinding = null;
    BindingRecyclerViewAdapter adapter = mAdapter;
    String textNumberStringAllCommodityViewModelCount = null;
    CommodityListViewModel viewModel = mViewModel;
    ObservableInt viewModelCount1 = null;

    // 0x1f covers every bit, so nothing is read when no flag is set.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is full refresh, view model set, or count changed.
        if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
            // read viewModel.count
            viewModelCount1 = viewModel.count;
          }
          // Runs even when the view model is null, so the listener leaves the previous
          // ObservableInt and slot 0 follows the new one.
          updateRegistration(0, viewModelCount1);

          // Example: a count of 3 yields viewModelCountGetZero false and the string_all_commodity
          // text formatted with 3. A count of 0, or a missing observable, yields true and a text
          // formatted with 0.
          if (viewModelCount1 != null) {
            // read viewModel.count.get()
            viewModelCount = viewModelCount1.get();
          }


          // read viewModel.count.get() == 0
          viewModelCountGetZero = (viewModelCount) == (0);
          // read @string/string_all_commodity
          textNumberStringAllCommodityViewModelCount = textNumber.getResources().getString(R.string.string_all_commodity, viewModelCount);
        }
        // 0x1e is full refresh, view model, adapter, or item list changed. An adapter change alone
        // still rereads the list and item binding, because setAdapter below needs all three.
        if ((dirtyFlags & 0x1eL) != 0) {

            if (viewModel != null) {
              // read viewModel.itemViewModels
              viewModelItemViewModels = viewModel.itemViewModels;
              // read viewModel.itemBinding
              viewModelItemBinding = viewModel.itemBinding;
            }
            updateRegistration(1, viewModelItemViewModels);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The second text view receives true only when the count is exactly zero.
      ViewAdapter.isVisible(this.mboundView3, viewModelCountGetZero);
      TextViewBindingAdapter.setText(this.textNumber, textNumberStringAllCommodityViewModelCount);
    }
    // Only the full-refresh bit sets the layout manager, so it is installed at construction and
    // after invalidateAll, not on data changes.
    if ((dirtyFlags & 0x10L) != 0) {

      com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerContent, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      // Hands over item binding, list and adapter together. With a null view model, both the item
      // binding and the list passed here are null.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerContent, viewModelItemBinding, viewModelItemViewModels, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
}
