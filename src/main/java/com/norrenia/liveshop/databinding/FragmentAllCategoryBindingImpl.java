/*
 * Binds an AllCategoryViewModel and a supplied recycler adapter to a layout made of a root
 * LinearLayout, a close ImageView, a SmartRefreshLayout and a RecyclerView. Setters and
 * list-change callbacks set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The view model's observable list is registered as local field 0, so its changes raise bit
 * 0x1 and reapply the adapter binding.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.BR;

public class FragmentAllCategoryBindingImpl extends FragmentAllCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public FragmentAllCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 4 collects the tagged views into an array indexed by tag
        // number; there are no includes or id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAllCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used for the list; bindings[2] becomes the superclass's refreshLayout field.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout-time marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first full bind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, and 0x8 alone is enough because every mask
                // tested in executeBindings (0xc, 0x8, 0xf) contains it, so all views get bound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or list change queued work that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.AllCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0xf mask, so a new adapter reapplies the RecyclerView
            // binding but leaves the click and refresh listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.AllCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xc and 0xf, so a new view model rebinds the close click,
            // refresh command and list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one used by updateRegistration for the view model's list; no other slot is
        // registered, so any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllCategoryObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllCategoryObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> ViewModelAllCategoryObservableList, int fieldId) {
        // Returning true tells the base class to schedule a rebind; any other field id is ignored.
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
            // Snapshotting and clearing under the lock means bits set during this pass stay queued
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> viewModelAllCategoryItemBinding = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> viewModelAllCategoryObservableList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        com.norrenia.liveshop.ui.viewmodel.AllCategoryViewModel viewModel = mViewModel;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelCloseClick = null;

        // 0xf matches every flag, so the list and item binding are re-read on any pass that has
        // work.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.allCategoryItemBinding
                    viewModelAllCategoryItemBinding = viewModel.allCategoryItemBinding;
                    // read viewModel.allCategoryObservableList
                    viewModelAllCategoryObservableList = viewModel.allCategoryObservableList;
                }
                // Runs even when viewModel is null: a null list drops the listener on the previous
                // one, and a new list replaces the old registration in slot 0.
                updateRegistration(0, viewModelAllCategoryObservableList);


                // Commands are read only when the view model changed (0x4) or on the first bind
                // (0x8); for a list or adapter change alone they stay null but are then not
                // applied either.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onRefreshCommand
                            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                            // read viewModel.closeClick
                            viewModelCloseClick = viewModel.closeClick;
                        }
                }
        }
        // Uses the same 0xc mask as the read above, so commands left null by a skipped read never
        // reach the views.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCloseClick, false, 0);
            // The second command argument is always null here, so only the refresh command is
            // wired.
            com.norrenia.liveshop.core.binding.viewadapter.smartrefresh.ViewAdapter.onRefreshLoadMoreListener(this.refreshLayout, viewModelOnRefreshCommand, (com.norrenia.liveshop.core.binding.command.BindingCommand)null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Guarded by bit 0x8 alone, so the two-column vertical grid is installed only after
            // invalidateAll, not on later setter or list changes.
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.grid(2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Item binding, list and adapter are passed together; with a null view model the first
            // two are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelAllCategoryItemBinding, viewModelAllCategoryObservableList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allCategoryObservableList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
