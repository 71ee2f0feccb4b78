/*
 * Binds a pay-type row: the text shows the entry's name, the layout's selected state follows the
 * entry's selected observable, and a tap calls viewModel.select(model). Dirty bits are 0x1 for the
 * selected observable, 0x2 for a new model, 0x4 for a new view model and 0x8 for invalidateAll.
 * executeBindings re-registers the observable whenever a new model or a full refresh is pending,
 * so the row always watches the current entry's flag. The click listener is created once, attached
 * only on a full refresh, and reads the model and view model at tap time.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;

public class ItemPayTypeBindingImpl extends ItemPayTypeBinding implements com.norrenia.liveshop.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the two tagged views: the layout at 0 and the text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for model.selected.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norrenia.liveshop.generated.callback.OnClickListener(this, 1);
        // Bit 0x8 alone matches every mask in executeBindings, so the first pass attaches the
        // listener and writes the selected state and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The known ids are model and viewModel; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.norrenia.liveshop.entity.general.PayTypeBean) variable);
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
    public void setModel(@Nullable com.norrenia.liveshop.entity.general.PayTypeBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 refreshes the name and re-registers the selected observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, so the pass it triggers
            // changes no view; the new value is used on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        // Only BR._all, which ObservableBoolean reports on change, sets bit 0x1. Returning true
        // makes the base class schedule a rebind.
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
            // Taken and cleared under the lock, so bits set during the pass trigger a new pass.
            mDirtyFlags = 0;
        }
        com.norrenia.liveshop.entity.general.PayTypeBean model = mModel;
        com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean modelSelected = null;
        boolean modelSelectedGet = false;
        java.lang.String modelName = null;

        // Mask 0xb means selected, model or full refresh. Registration happens even when model is
        // null, which drops the watch on the previous entry's flag. For example, after switching
        // from entry A to B, later changes to A.selected are ignored here.
        if ((dirtyFlags & 0xbL) != 0) {
            if (model != null) {
                // read model.selected
                modelSelected = model.selected;
            }
            updateRegistration(0, modelSelected);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model or a null flag leaves selected false.
            if (modelSelected != null) {
                // read model.selected.get()
                modelSelectedGet = modelSelected.get();
            }
        }
        // Mask 0xa excludes bit 0x1, so a selection change alone does not rewrite the name.
        if ((dirtyFlags & 0xaL) != 0) {
            if (model != null) {
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener is reused, so attaching it only on a full refresh is enough.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView0.setSelected(modelSelectedGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.norrenia.liveshop.entity.general.PayTypeBean model = mModel;
        // Both values are read at tap time, so a view model set after the last pass is still the
        // one used.
        com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel viewModel = mViewModel;
        // viewModel.select(model)
        if (viewModel != null) {
            // sourceId is not checked because the row has a single callback; model is passed even
            // if it is null.
            viewModel.select(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelSelected
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
