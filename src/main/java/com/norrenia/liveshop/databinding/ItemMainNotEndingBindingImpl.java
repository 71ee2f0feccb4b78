/*
 * Binds an unfinished-show row: the row click, cover image, title, a state label, and a subscribe
 * button whose click and visibility come from the view model. Three dirty bits drive
 * executeBindings: 0x2 for a new view model, 0x4 for invalidateAll and 0x1 for the view model's
 * subscribed observable. The observable is registered at local slot 0 during a pass. A change to
 * it reaches onFieldChange, sets bit 0x1 and causes a pass that only recomputes canSubscribe and
 * the button's visibility; the other views refresh only on bits 0x2 or 0x4.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;

public class ItemMainNotEndingBindingImpl extends ItemMainNotEndingBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMainNotEndingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemMainNotEndingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for viewModel.subscribed.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Bit 0x4 alone makes masks 0x6 and 0x7 both match, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes all views and also re-registers subscribed, since mask 0x7
            // includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the subscribed observable registered in executeBindings; no other slot exists
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscribed(androidx.databinding.ObservableBoolean ViewModelSubscribed, int fieldId) {
        // ObservableBoolean reports its change with BR._all, so that is the only id that marks bit
        // 0x1. Returning true has the base class schedule a rebind.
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
            // The bits are taken and cleared under the lock; a subscribed change during the pass
            // sets 0x1 again and leads to another pass.
            mDirtyFlags = 0;
        }
        com.norrenia.liveshop.ui.viewmodel.MainNotEndingItemViewModel viewModel = mViewModel;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelItemClick = null;
        com.norrenia.liveshop.core.binding.command.BindingCommand viewModelSubscribeClick = null;
        com.norrenia.liveshop.entity.LiveInfoBean viewModelEntity = null;
        boolean viewModelCanSubscribe = false;

        // Mask 0x6 matches a new view model or a full refresh but not a subscribed change alone,
        // so these reads are skipped when only 0x1 is set.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.itemClick;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.subscribeClick
                viewModelSubscribeClick = viewModel.subscribeClick;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
        }
        // Mask 0x7 also matches a subscribed change: the observable is registered again and
        // canSubscribe is re-read. For example, flags equal to 0x1 re-run only this block and the
        // visibility write.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.subscribed
                updateRegistration(0, viewModel.subscribed);
                // read viewModel.canSubscribe()
                viewModelCanSubscribe = viewModel.canSubscribe();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false, 0L);
            // A null entity yields null for the image, title and state text. Otherwise a state of
            // exactly 2 picks the first fixed label, and any other value, such as 0 or 1, picks
            // the second.
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntity == null ? null : viewModelEntity.getCover_url(), 0, 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntity == null ? null : viewModelEntity.getTitle());
            // read viewModel.entity.state == 2 ? "直播中" : "未开始"
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntity == null ? null : (viewModelEntity.getState() == 2 ? "直播中" : "未开始"));
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSubscribeClick, false, 0L);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility follows canSubscribe, which stays false when the view model is null. This
            // is the only view write a subscribed change alone reaches.
            com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelCanSubscribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSubscribed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
