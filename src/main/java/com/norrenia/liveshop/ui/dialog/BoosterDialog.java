package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norrenia.liveshop.databinding.DialogBoosterLayoutBinding;
import com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The invitation ranking of a show.
 */
public class BoosterDialog extends Dialog {
    private final long showId;

    public BoosterDialog(Context context, long showId) {
        super(context);
        this.showId = showId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBoosterLayoutBinding binding = DialogBoosterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BoosterDialogViewModel viewModel = new BoosterDialogViewModel();
        binding.setViewModel(viewModel);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.imageCancel.setOnClickListener(v -> dismiss());
        viewModel.loadData(showId);
    }
}
