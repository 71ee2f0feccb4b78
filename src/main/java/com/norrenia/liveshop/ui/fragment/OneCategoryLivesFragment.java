/*
 * Reads the category id and cover from its arguments, hands them to OneCategoryLivesViewModel and
 * loads page 1. Three view model events drive the view: ending a refresh, ending a load-more, and
 * opening a chosen show's live room through CommonHelper.goLiveRoom.
 */
package com.norrenia.liveshop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.base.BaseFragment;
import com.norrenia.liveshop.databinding.FragmentOneCatgoryLivesBinding;
import com.norrenia.liveshop.ui.CommonHelper;
import com.norrenia.liveshop.ui.viewmodel.OneCategoryLivesViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * One category's shows, opened from a category of the main list or of all categories; the
 * arguments name the category and its cover.
 */
public class OneCategoryLivesFragment extends BaseFragment<FragmentOneCatgoryLivesBinding, OneCategoryLivesViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_one_catgory_lives;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // requireArguments throws if the fragment has no arguments; a missing id reads as 0 and a
        // missing cover as null.
        viewModel.setCategory(requireArguments().getLong(OneCategoryLivesViewModel.KEY_CATEGORY_ID),
                requireArguments().getString(OneCategoryLivesViewModel.KEY_COVER_URL));
        // Pages are counted from 1 here.
        viewModel.loadPage(1);
    }

    @Override
    public void initViewObservable() {
        viewModel.finishRefreshing.observe(this, v -> binding.refreshLayout.finishRefresh());
        viewModel.finishLoadMore.observe(this, v -> binding.refreshLayout.finishLoadMore());
        // getActivity can be null if the fragment is detached when the event arrives.
        viewModel.goLiveRoom.observe(this, bean -> CommonHelper.goLiveRoom(getActivity(), bean));
    }
}
