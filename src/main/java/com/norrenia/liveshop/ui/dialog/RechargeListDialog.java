/*
 * Binds a new RechargeListModel and, before loading the packages, asks CoinsManager to refresh the
 * coin balance. Confirm reads the model's selected package and opens PayChoiceDialog with it; with
 * nothing selected the click does nothing.
 */
package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norrenia.liveshop.business.CoinsManager;
import com.norrenia.liveshop.databinding.DialogRechargeListBinding;
import com.norrenia.liveshop.ui.viewmodel.RechargeListModel;
import com.norrenia.modulecommon.RouteCenter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The coin balance and the packages to buy; confirm goes on to the choice of how to pay, the
 * agreement text to the recharge agreement.
 */
public class RechargeListDialog extends Dialog {

    public RechargeListDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRechargeListBinding binding = DialogRechargeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RechargeListModel viewModel = new RechargeListModel();
        binding.setViewModel(viewModel);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.imageCancel.setOnClickListener(v -> dismiss());
        // Opens the agreement page through the user center router with the dialog's context.
        binding.textAgreement.setOnClickListener(v -> RouteCenter.userCenterRouter().goRechargeAgreement(getContext()));
        binding.btnConfirm.setOnClickListener(v -> {
            // A null selection means no package has been chosen, so the click is ignored.
            if (viewModel.getSelected() != null) {
                new PayChoiceDialog(getContext(), viewModel.getSelected()).show();
            }
        });
        // Runs each time the dialog is created, so every opening asks again for the current
        // balance.
        CoinsManager.getInstance().refresh();
        viewModel.loadData();
    }
}
