/*
 * Binds a payment-choice dialog layout to a DialogPayChoiceViewModel and a
 * BindingRecyclerViewAdapter. The setters and the list-change callback set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose bits were set: the price text, the coins text and the RecyclerView
 * items. A click on the confirm button goes through mCallback2 to _internalCallbackOnClick, which
 * runs the view model's onConfirm command. invalidateAll must run once after the views are
 * captured so that the first pass also installs the click listener and the layout manager.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;

public class DialogPayChoiceBindingImpl extends DialogPayChoiceBinding implements com.norrenia.liveshop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // image_cancel is located by id and placed in slot 5 of the six-slot array built by
        // mapBindings, which the private constructor then passes on as imageCancel.
        sViewsWithIds.put(R.id.image_cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogPayChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPayChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only viewModel.itemModels, which executeBindings
        // registers as local field 0. Slots 4 and 5 become the base class's btnConfirm and
        // imageCancel.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.norrenia.liveshop.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x8. Because 0x8 & 0xf and 0x8 & 0xc are
        // both non-zero, the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough, because 0x8 alone selects every branch of
                // executeBindings, including the one-time listener and layout-manager setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any bit not yet consumed by executeBindings means a rebind is pending. The bit may come from
     * a setter, the list callback or invalidateAll.
     */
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
        // Returns false for variable ids this layout does not use, so a caller that sets variables
        // generically can tell they were ignored.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel) variable);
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
            // Bit 0x2 is in the 0xf mask but not in 0xc. A new adapter therefore re-runs only the
            // RecyclerView setAdapter step and leaves both texts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xf and 0xc, so a new view model refreshes the list registration,
            // the price text and the coins text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateRegistration(0, ...) in executeBindings.
        // Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemModels((androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayTypeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemModels(androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayTypeBean> ViewModelItemModels, int fieldId) {
        // Only whole-object notifications (BR._all) mark the list dirty; any other field id is
        // ignored and reported as no change.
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
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayTypeBean> viewModelItemModels = null;
        // The adapter and view model are copied into locals once, so a setter called from another
        // thread cannot swap them halfway through the pass.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        int viewModelPayItemBeanMoney = 0;
        int viewModelPayItemBeanAddCoins = 0;
        java.lang.String textViewAndroidStringGetCoinsCoins = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.entity.general.PayTypeBean> viewModelItemBinding = null;
        java.lang.String viewModelCoverPrice = null;
        java.lang.String viewModelMoney = null;
        com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel viewModel = mViewModel;
        com.norrenia.liveshop.entity.general.PayItemBean viewModelPayItemBean = null;
        int viewModelPayItemBeanCoins = 0;
        int viewModelPayItemBeanCoinsViewModelPayItemBeanAddCoins = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemModels
                    viewModelItemModels = viewModel.itemModels;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves observation of local field 0 to the current list, or drops it when the
                // view model is null, so onFieldChange follows a replaced list.
                updateRegistration(0, viewModelItemModels);
        }
        // Only bits 0x4 and 0x8 select this block. payItemBean is read as a plain field and is
        // never registered, so changes to it alone do not refresh the texts until the view model
        // is set again or invalidateAll runs.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.payItemBean
                    viewModelPayItemBean = viewModel.payItemBean;
                }


                // With a null payItemBean, money, coins and addCoins stay 0, so the price is "￥"
                // followed by covertPrice(0) and the coins string is formatted with 0. With coins
                // 100 and addCoins 20, string_get_coins is formatted with 120.
                if (viewModelPayItemBean != null) {
                    // read viewModel.payItemBean.money
                    viewModelPayItemBeanMoney = viewModelPayItemBean.getMoney();
                    // read viewModel.payItemBean.addCoins
                    viewModelPayItemBeanAddCoins = viewModelPayItemBean.getAddCoins();
                    // read viewModel.payItemBean.coins
                    viewModelPayItemBeanCoins = viewModelPayItemBean.getCoins();
                }


                // read com.norrenia.liveshop.core.utils.MoneyConvertUtil.covertPrice(viewModel.payItemBean.money)
                viewModelCoverPrice = com.norrenia.liveshop.core.utils.MoneyConvertUtil.covertPrice(viewModelPayItemBeanMoney);
                // read viewModel.payItemBean.coins + viewModel.payItemBean.addCoins
                viewModelPayItemBeanCoinsViewModelPayItemBeanAddCoins = ((viewModelPayItemBeanCoins) + (viewModelPayItemBeanAddCoins));


                // read ("￥") + (com.norrenia.liveshop.core.utils.MoneyConvertUtil.covertPrice(viewModel.payItemBean.money))
                viewModelMoney = ("￥") + (viewModelCoverPrice);
                // read mboundView2.getResources().getString(R.string.string_get_coins, viewModel.payItemBean.coins + viewModel.payItemBean.addCoins)
                textViewAndroidStringGetCoinsCoins = mboundView2.getResources().getString(R.string.string_get_coins, java.lang.Integer.valueOf(viewModelPayItemBeanCoinsViewModelPayItemBeanAddCoins));
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener and the linear layout
        // manager are installed on the first pass or after a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback2);
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewAndroidStringGetCoinsCoins);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any of the four bits reaches this call, so the list is rebound whenever the adapter,
            // the view model or the list contents change. ItemIds and ViewHolderFactory are passed
            // as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItemModels, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel viewModel = mViewModel;
        // viewModel.onConfirm
        com.norrenia.liveshop.core.binding.command.BindingCommand<android.content.Context> viewModelOnConfirm = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, not bind time, so the onConfirm that runs belongs to
        // whichever view model is set when the user taps.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelOnConfirm = viewModel.onConfirm;

            boolean viewModelOnConfirmJavaLangObjectNull = false;

            viewModelOnConfirmJavaLangObjectNull = (viewModelOnConfirm) != (null);
            // Nothing happens when the view model, its onConfirm command or the clicked view is
            // null. Otherwise the command receives the clicked view's Context.
            if (viewModelOnConfirmJavaLangObjectNull && callbackArg_0 != null) {




                viewModelOnConfirm.execute(callbackArg_0.getContext());
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemModels
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
