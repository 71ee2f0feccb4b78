/*
 * Inflates the commodity list layout, binds a new CommodityListViewModel and an empty recycler
 * adapter, then loads the given show's commodities, which fill the list and its count
 * asynchronously. The cancel icon only dismisses.
 */
package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norrenia.liveshop.databinding.DialogCommodityListBinding;
import com.norrenia.liveshop.ui.viewmodel.CommodityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The commodities of a show.
 */
public class CommodityListDialog extends Dialog {
    private final long showId;

    public CommodityListDialog(Context context, long showId) {
        super(context);
        this.showId = showId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommodityListBinding binding = DialogCommodityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommodityListViewModel viewModel = new CommodityListViewModel();
        binding.setViewModel(viewModel);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.imageCancel.setOnClickListener(v -> dismiss());
        // Called after binding, so the list updates reach views that are already bound when the
        // request answers.
        viewModel.loadData(showId);
    }
}
