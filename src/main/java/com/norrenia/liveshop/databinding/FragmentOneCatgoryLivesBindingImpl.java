/*
 * Binds a OneCategoryLivesViewModel and a recycler adapter to a layout that holds a root
 * RelativeLayout, a cover ImageView, a close ImageButton, a SmartRefreshLayout and a RecyclerView.
 * The adapter and view-model setters and the observable-change callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits and
 * reapplies only the view properties whose inputs are marked. The bits used are 0x1 for the item
 * list, 0x2 for coverUrl, 0x4 for the adapter, 0x8 for the view model and 0x10 for a full
 * invalidation.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.liveshop.BR;

public class FragmentOneCatgoryLivesBindingImpl extends FragmentOneCatgoryLivesBinding  {

    /**
     * Both tables stay null, so mapBindings finds all five views (slots 0 to 4) by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 sets every bit, so a rebind is pending even before the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageButton mboundView2;
    @NonNull
    private final RecyclerView mboundView4;

    public FragmentOneCatgoryLivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views in an array indexed by tag number, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOneCatgoryLivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers, ids 0 and 1 in
        // onFieldChange; slot 3 of the array is the refresh layout held by the superclass.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the binding tags do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then runs every block, including the one-time layout
        // manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, but every mask in executeBindings
                // contains 0x10, so all blocks still run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change arriving mid-bind, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids store nothing and return false.
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<?>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.OneCategoryLivesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // The field is written before the flag is raised, so the rebind reads the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 appears only in the 0x1d mask, so a new adapter reruns just the RecyclerView
            // setAdapter step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.OneCategoryLivesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x1d, 0x18 and 0x1a masks, so a new view model refreshes the
            // cover, the commands and the list together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration slots in executeBindings: 0 is the item list and 1
        // is coverUrl.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOneCategoryLivesObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOneCategoryLivesObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> ViewModelOneCategoryLivesObservableList, int fieldId) {
        // Only a change reported as BR._all marks the list dirty; any other field id is ignored
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        // Same rule as the list: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under one lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> viewModelOneCategoryLivesItemBinding = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> viewModelOneCategoryLivesObservableList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        com.norrenia.liveshop.ui.viewmodel.OneCategoryLivesViewModel viewModel = mViewModel;
        java.lang.String viewModelCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelCloseClick = null;

        // 0x1f is every known bit; with none set, no view model fields are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is 0x10, 0x8, 0x4 and 0x1. For example, setting only the adapter (0x4) still
            // re-reads the item binding and the list so that setAdapter gets all three together.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oneCategoryLivesItemBinding
                        viewModelOneCategoryLivesItemBinding = viewModel.oneCategoryLivesItemBinding;
                        // read viewModel.oneCategoryLivesObservableList
                        viewModelOneCategoryLivesObservableList = viewModel.oneCategoryLivesObservableList;
                    }
                    // Slot 0 is re-pointed at the current list on each pass; with a null view
                    // model the list stays null.
                    updateRegistration(0, viewModelOneCategoryLivesObservableList);
            }
            // 0x18 covers only the view model and full invalidation, because the three commands
            // are plain fields with no observer.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.closeClick
                        viewModelCloseClick = viewModel.closeClick;
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2, so a coverUrl change alone reaches this block without
            // touching the commands or the list.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
                    updateRegistration(1, viewModelCoverUrl);


                    // When the view model or its coverUrl is null, a null string reaches
                    // setImageUri.
                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
        }
        // The outer mask here repeats the read block's mask, so a value read above is always
        // written below in the same pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelCoverUrlGet, 0, 0, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelCloseClick, false, 0L);
            // The refresh and load-more commands are rebound together on the refresh layout
            // whenever the view model changes.
            com.norrenia.liveshop.core.binding.viewadapter.smartrefresh.ViewAdapter.onRefreshLoadMoreListener(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The two-column vertical grid is set only when the 0x10 bit is present, which
            // invalidateAll sets and no setter does.
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.grid(2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Null ItemIds and ViewHolderFactory arguments are passed explicitly alongside the
            // item binding, list and adapter read above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelOneCategoryLivesItemBinding, viewModelOneCategoryLivesObservableList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
