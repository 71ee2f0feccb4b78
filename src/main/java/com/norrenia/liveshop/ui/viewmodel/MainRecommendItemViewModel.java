/*
 * Wraps one category for a row of the recommended grid. On tap it packs the category's id and
 * cover URL under the keys OneCategoryLivesViewModel defines, and asks the owning view model to
 * open OneCategoryLivesFragment in a container activity with that bundle.
 */
package com.norrenia.liveshop.ui.viewmodel;

import android.os.Bundle;

import com.norrenia.liveshop.core.base.BaseViewModel;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.entity.CategoryBean;
import com.norrenia.liveshop.ui.fragment.OneCategoryLivesFragment;

/**
 * A category: a tap opens the screen of its shows.
 */
public class MainRecommendItemViewModel {
    public final CategoryBean entity;
    public BindingCommand itemClick;

    public MainRecommendItemViewModel(BaseViewModel viewModel, CategoryBean entity) {
        this.entity = entity;
        itemClick = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putLong(OneCategoryLivesViewModel.KEY_CATEGORY_ID, entity.getId());
            bundle.putString(OneCategoryLivesViewModel.KEY_COVER_URL, entity.getCover_url());
            viewModel.startContainerActivity(OneCategoryLivesFragment.class.getCanonicalName(), bundle);
        });
    }
}
