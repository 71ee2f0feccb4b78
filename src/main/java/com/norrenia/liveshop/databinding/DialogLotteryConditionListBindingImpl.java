/*
 * Keeps the lottery condition list dialog's RecyclerView in step with the dialog's item list, item
 * binding and an adapter. Setters and the list observer set bits in a shared dirty mask and
 * schedule a rebind. executeBindings then reads the dialog's fields and hands them to the
 * RecyclerView. The layout manager is set only on a full refresh.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.norrenia.liveshop.ui.dialog.LotteryConditionListDialog;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogLotteryConditionListBindingImpl extends DialogLotteryConditionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // No layouts are included. The cancel image, number text and divider are located by id at
    // slots 2, 3 and 4; the root and the RecyclerView take slots 0 and 1.
    sViewsWithIds.put(R.id.image_cancel, 2);
    sViewsWithIds.put(R.id.text_number, 3);
    sViewsWithIds.put(R.id.view_line, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView1;

  /**
   * Pending-change bits: 0x1 item list changed, 0x2 dialog set, 0x4 adapter set, 0x8 full refresh.
   * The constructor replaces the initial -1 with 0x8.
   */
  private long mDirtyFlags = -1L;

  public DialogLotteryConditionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogLotteryConditionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, slot 0, which follows conditionListDialog.itemViewModels.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);


    setRootTag(root);
    // Marks everything dirty so the first pass installs the layout manager and the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = ((0x8L) | (0x0L) );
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
   * Dispatches on the BR id and returns false for any id this layout does not declare.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.conditionListDialog == variableId) {
        setConditionListDialog((LotteryConditionListDialog) variable);
      }
      else if (BR.adapter == variableId) {
        setAdapter((BindingRecyclerViewAdapter) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  /**
   * Bit 0x2 makes executeBindings reread itemViewModels and itemBinding from the new dialog.
   */
  public void setConditionListDialog(@Nullable LotteryConditionListDialog ConditionListDialog) {
    this.mConditionListDialog = ConditionListDialog;
    synchronized(this) {
          this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.conditionListDialog);
    super.requestRebind();
  }
  /**
   * Bit 0x4 reruns the adapter block, which also rereads the dialog's list and item binding.
   */
  public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
          this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeConditionListDialogItemViewModels((ObservableList<LotteryConditionListDialog.LotteryConditionListItemViewModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object notification (BR._all) marks the list dirty; other field ids return false
   * and cause no rebind.
   */
  private boolean onChangeConditionListDialogItemViewModels(ObservableList<LotteryConditionListDialog.LotteryConditionListItemViewModel> ConditionListDialogItemViewModels, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * A null dialog leaves both the item list and the item binding null when they reach setAdapter.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets changes made during this pass set new
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList<LotteryConditionListDialog.LotteryConditionListItemViewModel> conditionListDialogItemViewModels = null;
    ItemBinding<LotteryConditionListDialog.LotteryConditionListItemViewModel> conditionListDialogItemBinding = null;
    BindingRecyclerViewAdapter adapter = mAdapter;
    LotteryConditionListDialog conditionListDialog = mConditionListDialog;

    // 0xf covers every bit, so any pending change rereads the dialog's list and item binding.
    if ((dirtyFlags & 0xfL) != 0) {



            if (conditionListDialog != null) {
              // read conditionListDialog.itemViewModels
              conditionListDialogItemViewModels = conditionListDialog.itemViewModels;
              // read conditionListDialog.itemBinding
              conditionListDialogItemBinding = conditionListDialog.itemBinding;
            }
        // Runs even with a null dialog, so the listener moves off the previous list and slot 0
        // follows the current one.
        updateRegistration(0, conditionListDialogItemViewModels);
    }
    // Only the full-refresh bit installs the linear layout manager; data changes leave it alone.
    if ((dirtyFlags & 0x8L) != 0) {

      ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
    }
    // Any bit reruns this, handing item binding, list and adapter to the RecyclerView together.
    if ((dirtyFlags & 0xfL) != 0) {

      BindingRecyclerViewAdapters.setAdapter(this.mboundView1, conditionListDialogItemBinding, conditionListDialogItemViewModels, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
}
