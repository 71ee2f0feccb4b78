/*
 * Builds the ranking view with a fresh BoosterDialogViewModel in onCreate, then asks it to load
 * the ranking of the given show. The cancel icon dismisses the dialog. The go button runs the
 * caller's listener and does not dismiss the dialog itself.
 */
package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norrenia.liveshop.databinding.DialogBoosterLayoutBinding;
import com.norrenia.liveshop.ui.viewmodel.BoosterDialogViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The invitation ranking of a show; its button goes on to inviting.
 */
public class BoosterDialog extends Dialog {
    private final long showId;
    private final View.OnClickListener onGoBooster;

    public BoosterDialog(Context context, long showId, View.OnClickListener onGoBooster) {
        super(context);
        this.showId = showId;
        this.onGoBooster = onGoBooster;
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
        // The listener is supplied by the caller; the room activity uses it to open the invitation
        // poster.
        binding.btnGoBooster.setOnClickListener(onGoBooster);
        viewModel.loadData(showId);
    }
}
