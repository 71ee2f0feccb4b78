/*
 * Receives the package chosen in the recharge list and hands it to a new DialogPayChoiceViewModel.
 * The view model is bound to the layout with an empty recycler adapter before loadData is called,
 * so the loaded pay types reach views that are already bound. The cancel icon only dismisses.
 */
package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norrenia.liveshop.databinding.DialogPayChoiceBinding;
import com.norrenia.liveshop.entity.general.PayItemBean;
import com.norrenia.liveshop.ui.viewmodel.DialogPayChoiceViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The price and coins of a package and the ways to pay for it.
 */
public class PayChoiceDialog extends Dialog {
    /**
     * Set once by the constructor; the recharge list checks that its selection is not null before
     * passing it here.
     */
    private final PayItemBean payItemBean;

    public PayChoiceDialog(Context context, PayItemBean payItemBean) {
        super(context);
        this.payItemBean = payItemBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPayChoiceBinding binding = DialogPayChoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogPayChoiceViewModel viewModel = new DialogPayChoiceViewModel(payItemBean);
        binding.setViewModel(viewModel);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.imageCancel.setOnClickListener(v -> dismiss());
        viewModel.loadData();
    }
}
