/*
 * Hooks AllCategoryViewModel to fragment_all_category through BaseFragment. The layout and the
 * view model's variable id come from the two init methods. initData sets an empty adapter and
 * starts the first load, and initViewObservable ends the refresh layout's refreshing each time the
 * view model signals that a load has ended.
 */
package com.norrenia.liveshop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.base.BaseFragment;
import com.norrenia.liveshop.databinding.FragmentAllCategoryBinding;
import com.norrenia.liveshop.ui.viewmodel.AllCategoryViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * All categories, opened by "more" of the main list.
 */
public class AllCategoryFragment extends BaseFragment<FragmentAllCategoryBinding, AllCategoryViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_category;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.loadData();
    }

    @Override
    public void initViewObservable() {
        // Fires after success and failure alike, because the view model signals from doFinally.
        viewModel.finishRefreshing.observe(this, v -> binding.refreshLayout.finishRefresh());
    }
}
