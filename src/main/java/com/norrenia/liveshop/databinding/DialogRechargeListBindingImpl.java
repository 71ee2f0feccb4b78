/*
 * Binds the recharge-list dialog to a RechargeListModel, a BindingRecyclerViewAdapter and the coin
 * balance held by the CoinsManager singleton. The setters and the two observable callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then updates the balance text, the three-column grid and the list adapter according to
 * which bits were set. The balance is read from CoinsManager, not from the view model, so it is
 * filled even when no view model has been set.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;

public class DialogRechargeListBindingImpl extends DialogRechargeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_hint, 3);
        sViewsWithIds.put(R.id.image_cancel, 4);
        sViewsWithIds.put(R.id.text_agreement, 5);
        // These four views are found by id and placed in slots 3 to 6 of the seven-slot array from
        // mapBindings. The constructor passes them on as hint text (3), cancel image (4),
        // agreement text (5) and confirm button (6).
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public DialogRechargeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRechargeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local field 0 is viewModel.itemViewModels and local field 1 is the
        // CoinsManager coin value, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks used in executeBindings (0x12, 0x1d and 0x10),
                // so the first pass sets the balance text, the grid layout manager and the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.RechargeListModel) variable);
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
            // Bit 0x4 is only in the 0x1d mask, so a new adapter rebinds the list but leaves the
            // balance text untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.RechargeListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also only in 0x1d. A new view model refreshes the list registration and
            // adapter but does not recompute the balance, which does not depend on the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers follow the updateRegistration calls: 0 for the item list, 1 for the
        // coin value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemViewModels((androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayItemBean>) object, fieldId);
            case 1 :
                return onChangeCoinsManagerInstanceCoins((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModels(androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayItemBean> ViewModelItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinsManagerInstanceCoins(androidx.databinding.ObservableLong CoinsManagerInstanceCoins, int fieldId) {
        // A BR._all notification from the ObservableLong sets bit 0x2. That bit selects only the
        // balance blocks (mask 0x12), so a balance change never rebinds the list.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means changes made during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfCoinsManagerInstanceCoins = null;
        androidx.databinding.ObservableList<com.norrenia.liveshop.entity.general.PayItemBean> viewModelItemViewModels = null;
        long coinsManagerInstanceCoinsGet = 0;
        androidx.databinding.ObservableLong coinsManagerInstanceCoins = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norrenia.liveshop.entity.general.PayItemBean> viewModelItemBinding = null;
        com.norrenia.liveshop.ui.viewmodel.RechargeListModel viewModel = mViewModel;

        // CoinsManager is looked up each time this block runs. The returned ObservableLong is
        // registered as local field 1, so its later changes set bit 0x2 through
        // onChangeCoinsManagerInstanceCoins.
        if ((dirtyFlags & 0x12L) != 0) {


                // read com.norrenia.liveshop.business.CoinsManager.getInstance()
                com.norrenia.liveshop.business.CoinsManager coinsManagerInstance = com.norrenia.liveshop.business.CoinsManager.getInstance();


                if (coinsManagerInstance != null) {
                    // read com.norrenia.liveshop.business.CoinsManager.getInstance().getCoins()
                    coinsManagerInstanceCoins = coinsManagerInstance.getCoins();
                }
                updateRegistration(1, coinsManagerInstanceCoins);


                // If the instance or its coin holder is null, the balance stays 0. Otherwise
                // String.valueOf gives the plain decimal form, for example 1500 becomes "1500",
                // with no grouping or currency sign.
                if (coinsManagerInstanceCoins != null) {
                    // read com.norrenia.liveshop.business.CoinsManager.getInstance().getCoins().get()
                    coinsManagerInstanceCoinsGet = coinsManagerInstanceCoins.get();
                }


                // read String.valueOf(com.norrenia.liveshop.business.CoinsManager.getInstance().getCoins().get())
                stringValueOfCoinsManagerInstanceCoins = java.lang.String.valueOf(coinsManagerInstanceCoinsGet);
        }
        // Mask 0x1d covers list changes (0x1), the adapter (0x4), the view model (0x8) and the
        // first pass (0x10), but not the coin bit 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-registering local field 0 moves observation to the current list, or drops it
                // when the view model is null.
                updateRegistration(0, viewModelItemViewModels);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfCoinsManagerInstanceCoins);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The three-column grid is installed only when bit 0x10 is set, which happens on the
            // first pass or after invalidateAll.
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // ItemIds and ViewHolderFactory are passed as null. With a null view model, both the
            // item binding and the list reach this call as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelItemViewModels, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemViewModels
        flag 1 (0x2L): CoinsManager.getInstance().coins
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
