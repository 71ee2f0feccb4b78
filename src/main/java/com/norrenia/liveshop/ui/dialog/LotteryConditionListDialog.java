/*
 * Unlike the other dialogs, this one acts as its own view model. The layout binds the dialog
 * itself and reads itemViewModels and itemBinding, which renders each entry with
 * item_lottery_condition. onCreate requests the show's lottery conditions and, when they arrive,
 * refills itemViewModels with one wrapper per condition.
 */
package com.norrenia.liveshop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.databinding.DialogLotteryConditionListBinding;
import com.norrenia.liveshop.entity.LotteryConditionBean;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The conditions for taking part in a show's lottery, each marked when met.
 */
public class LotteryConditionListDialog extends Dialog {
    /**
     * Public so the layout can read it; adding to or clearing it notifies the bound list.
     */
    public ObservableList<LotteryConditionListItemViewModel> itemViewModels = new ObservableArrayList<>();
    public ItemBinding<LotteryConditionListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_lottery_condition);
    private final long showId;

    public LotteryConditionListDialog(Context context, long showId) {
        super(context);
        this.showId = showId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLotteryConditionListBinding binding = DialogLotteryConditionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds the dialog itself as the layout variable, so the public fields above are what the
        // layout reads.
        binding.setConditionListDialog(this);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.imageCancel.setOnClickListener(v -> dismiss());
        ApiHelper.getLiveShopApi().getLotteryConditions(showId)
                .compose(Transformer.switchSchedulers())
                .subscribe(list -> {
                    // Clearing first means a later answer replaces the rows instead of appending
                    // to them; an empty answer leaves the list empty.
                    itemViewModels.clear();
                    for (LotteryConditionBean bean : list) {
                        itemViewModels.add(new LotteryConditionListItemViewModel(bean));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Wraps one condition so that each row binds to the same viewModel variable; the row reads the
     * condition through entity.
     */
    public static class LotteryConditionListItemViewModel {
        public final LotteryConditionBean entity;

        public LotteryConditionListItemViewModel(LotteryConditionBean entity) {
            this.entity = entity;
        }
    }
}
