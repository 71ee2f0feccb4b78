/*
 * Binds a main-list screen's views to a MainViewModel and three BindingRecyclerViewAdapter
 * variables, tracking what has changed in one long bit mask, mDirtyFlags. The four setters and the
 * four observable-change handlers each OR in their own bit and ask for a rebind, while
 * invalidateAll sets the bit that stands for everything. executeBindings then takes and clears the
 * mask under the object lock, reads only the view-model members whose masks are hit, re-registers
 * listeners on the observable field and lists, and pushes the results to the views. The listener
 * slots 0–3 registered there are the localFieldId values that onFieldChange dispatches on, so the
 * two places must stay in step.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;

/**
 * Bit map of mDirtyFlags: 0x1 isShowMoRecommend field, 0x2 not-ending list, 0x4 recommend list,
 * 0x8 live-back list, 0x10 liveBackAdapter, 0x20 notEndingAdapter, 0x40 recommendAdapter, 0x80
 * viewModel, 0x100 full invalidation; every mask tested in executeBindings contains both 0x100 and
 * 0x80.
 */
public class FragmentMainListBindingImpl extends FragmentMainListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view that carries no binding expression to its slot in the bindings array; slot
        // 10 is handed to the base class as its plain View.
        sViewsWithIds.put(R.id.top_head_container, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;

    public FragmentMainListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots (0–10): mapBindings fills them from the root's tagged views and from
        // sViewsWithIds, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable listener slots, matching localFieldId 0–3 in
        // onFieldChange; slot 1 is the refresh layout and slot 10 the top head container.
        super(bindingComponent, root, 4
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared so the tag read by mapBindings is not left on the
        // live view; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the root view to this binding, so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets layout managers, adapters,
        // visibility and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 sits in every mask checked by executeBindings, so
                // this one bit forces every view update, and it also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and leave state untouched; a value of the wrong type
        // for a known id fails on the cast.
        boolean variableSet = true;
        if (BR.liveBackAdapter == variableId) {
            setLiveBackAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.notEndingAdapter == variableId) {
            setNotEndingAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.recommendAdapter == variableId) {
            setRecommendAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveBackAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter LiveBackAdapter) {
        // The field is written before the dirty bit so the next executeBindings, which copies
        // mLiveBackAdapter, sees the new adapter; bit 0x10 then falls only under mask 0x198,
        // rebinding mboundView9's adapter.
        this.mLiveBackAdapter = LiveBackAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.liveBackAdapter);
        super.requestRebind();
    }
    @Override
    public void setNotEndingAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter NotEndingAdapter) {
        // Bit 0x20 falls only under mask 0x1a2, so mboundView3 gets a new adapter while the
        // not-ending visibility, gated by 0x182, is left alone.
        this.mNotEndingAdapter = NotEndingAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.notEndingAdapter);
        super.requestRebind();
    }
    @Override
    public void setRecommendAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter RecommendAdapter) {
        // Bit 0x40 falls only under mask 0x1c4, so only mboundView7's adapter is set again.
        this.mRecommendAdapter = RecommendAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.recommendAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.MainViewModel ViewModel) {
        // Bit 0x80 is in every mask, so a new view model, or null, refreshes every view and
        // re-points all four listener slots at the new model's field and lists.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowMoRecommend((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotEndingObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelRecommendObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelLiveBackObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMoRecommend(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowMoRecommend, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under masks 0x1a2 and 0x182, redoing both the adapter call for mboundView3 and
     * the size check for mboundView2.
     */
    private boolean onChangeViewModelNotEndingObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel> ViewModelNotEndingObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under masks 0x1c4 and 0x184, redoing mboundView7's adapter and mboundView4's
     * visibility.
     */
    private boolean onChangeViewModelRecommendObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> ViewModelRecommendObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under masks 0x198 and 0x188, redoing mboundView9's adapter and mboundView8's
     * visibility.
     */
    private boolean onChangeViewModelLiveBackObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> ViewModelLiveBackObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter or change that arrives while views are being
            // updated sets its bit on the cleared mask and gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsShowMoRecommendGet = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelMoreRecommandClick = null;
        int viewModelIsShowMoRecommendViewVISIBLEViewGONE = 0;
        boolean viewModelNotEndingObservableListSizeInt0 = false;
        boolean viewModelLiveBackObservableListSizeInt0 = false;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        int viewModelNotEndingObservableListSize = 0;
        int viewModelLiveBackObservableListSize = 0;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        boolean viewModelRecommendObservableListSizeInt0 = false;
        int viewModelRecommendObservableListSize = 0;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter liveBackAdapter = mLiveBackAdapter;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter notEndingAdapter = mNotEndingAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowMoRecommend = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter recommendAdapter = mRecommendAdapter;
        com.norrenia.liveshop.ui.viewmodel.MainViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel> viewModelNotEndingItemBinding = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel> viewModelNotEndingObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> viewModelRecommendItemBinding = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainRecommendItemViewModel> viewModelRecommendObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> viewModelLiveBackItemBinding = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.MainLiveBackItemViewModel> viewModelLiveBackObservableList = null;

        // Worked case: after only the recommend list changes, dirtyFlags is 0x4; only masks 0x1c4
        // and 0x184 match, so just the recommend list is re-read, mboundView4's visibility and
        // mboundView7's adapter are updated, and the layout-manager block under 0x100 is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 matches a full invalidation, a new view model or a change of the
            // isShowMoRecommend field.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMoRecommend
                        viewModelIsShowMoRecommend = viewModel.isShowMoRecommend;
                    }
                    // Re-points listener slot 0 at the current field, or at nothing when there is
                    // no view model, so later changes to it reach
                    // onChangeViewModelIsShowMoRecommend.
                    updateRegistration(0, viewModelIsShowMoRecommend);


                    // The value stays null when there is no view model or no field; safeUnbox then
                    // turns null into false, giving View.GONE for mboundView5 and mboundView6.
                    if (viewModelIsShowMoRecommend != null) {
                        // read viewModel.isShowMoRecommend.get()
                        viewModelIsShowMoRecommendGet = viewModelIsShowMoRecommend.get();
                    }


                    // null-safe unboxing of viewModel.isShowMoRecommend.get()
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoRecommendGet = ViewDataBinding.safeUnbox(viewModelIsShowMoRecommendGet);
                if((dirtyFlags & 0x181L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoRecommendGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isShowMoRecommend.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowMoRecommendViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoRecommendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a2 adds the notEndingAdapter bit 0x20 so that a new adapter also re-reads the
            // list and item binding that setAdapter needs.
            if ((dirtyFlags & 0x1a2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.notEndingObservableList
                        viewModelNotEndingObservableList = viewModel.notEndingObservableList;
                        // read viewModel.notEndingItemBinding
                        viewModelNotEndingItemBinding = viewModel.notEndingItemBinding;
                    }
                    updateRegistration(1, viewModelNotEndingObservableList);


                // The size test leaves out 0x20: on an adapter-only change the size keeps its
                // default 0, but mboundView2 is not updated under that mask, so its visibility is
                // not disturbed.
                if((dirtyFlags & 0x182L) != 0) {

                        // With 3 items, 3 > 0 gives true; a missing list keeps the size at 0 and
                        // gives false.
                        if (viewModelNotEndingObservableList != null) {
                            // read viewModel.notEndingObservableList.size()
                            viewModelNotEndingObservableListSize = viewModelNotEndingObservableList.size();
                        }


                        // read viewModel.notEndingObservableList.size() > 0
                        viewModelNotEndingObservableListSizeInt0 = (viewModelNotEndingObservableListSize) > (0);
                }
            }
            // The three commands have no listener slot, so they are read again only on a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.moreRecommandClick
                        viewModelMoreRecommandClick = viewModel.moreRecommandClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
            // Same pattern as the not-ending block, using listener slot 2 and adapter bit 0x40.
            if ((dirtyFlags & 0x1c4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recommendObservableList
                        viewModelRecommendObservableList = viewModel.recommendObservableList;
                        // read viewModel.recommendItemBinding
                        viewModelRecommendItemBinding = viewModel.recommendItemBinding;
                    }
                    updateRegistration(2, viewModelRecommendObservableList);


                if((dirtyFlags & 0x184L) != 0) {

                        if (viewModelRecommendObservableList != null) {
                            // read viewModel.recommendObservableList.size()
                            viewModelRecommendObservableListSize = viewModelRecommendObservableList.size();
                        }


                        // read viewModel.recommendObservableList.size() > 0
                        viewModelRecommendObservableListSizeInt0 = (viewModelRecommendObservableListSize) > (0);
                }
            }
            // Same pattern again, using listener slot 3 and adapter bit 0x10.
            if ((dirtyFlags & 0x198L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.liveBackObservableList
                        viewModelLiveBackObservableList = viewModel.liveBackObservableList;
                        // read viewModel.liveBackItemBinding
                        viewModelLiveBackItemBinding = viewModel.liveBackItemBinding;
                    }
                    updateRegistration(3, viewModelLiveBackObservableList);


                if((dirtyFlags & 0x188L) != 0) {

                        if (viewModelLiveBackObservableList != null) {
                            // read viewModel.liveBackObservableList.size()
                            viewModelLiveBackObservableListSize = viewModelLiveBackObservableList.size();
                        }


                        // read viewModel.liveBackObservableList.size() > 0
                        viewModelLiveBackObservableListSizeInt0 = (viewModelLiveBackObservableListSize) > (0);
                }
            }
        }
        // Each view update below tests the same mask that computed its value, so a value left at
        // its default is never pushed to a view.
        if ((dirtyFlags & 0x182L) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelNotEndingObservableListSizeInt0);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Layout managers are set only on a full invalidation: mboundView3 gets a linear
            // manager, mboundView7 a horizontal linear one and mboundView9 a two-column vertical
            // grid; a new view model does not reset them.
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView9, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.grid(2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // ItemIds and ViewHolderFactory are passed as null; the item binding, list and adapter
            // come from the values computed above, and the first two are null when there is no
            // view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelNotEndingItemBinding, viewModelNotEndingObservableList, notEndingAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelRecommendObservableListSizeInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView5 and mboundView6 share one visibility value and, below, one click
            // command.
            this.mboundView5.setVisibility(viewModelIsShowMoRecommendViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsShowMoRecommendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelMoreRecommandClick, false, 0l);
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelMoreRecommandClick, false, 0l);
            // The refresh layout receives both the refresh and the load-more command from the same
            // view model in a single call.
            com.norrenia.liveshop.core.binding.viewadapter.smartrefresh.ViewAdapter.onRefreshLoadMoreListener(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelRecommendItemBinding, viewModelRecommendObservableList, recommendAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelLiveBackObservableListSizeInt0);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, viewModelLiveBackItemBinding, viewModelLiveBackObservableList, liveBackAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
