/*
 * Loads the ways to pay into an observable list whose item layout binds each row to one
 * PayTypeBean, and selects the first one loaded. The confirm command runs pay with the view's
 * Context. pay does nothing until a way is selected. Otherwise it hands the selected type and the
 * package's id to PayIntegration, shows a toast for the paid or unpaid result, and refreshes the
 * coin balance when paid. The selection lives in two places that select keeps in step: each row's
 * observable flag and the private selected field.
 */
package com.norrenia.liveshop.ui.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.business.CoinsManager;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.entity.general.PayItemBean;
import com.norrenia.liveshop.entity.general.PayTypeBean;
import com.norrenia.payinntegration.PayIntegration;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Pays for a coin package with the chosen way to pay (the first at the start) and tells the
 * result; a paid package brings the new balance.
 */
public class DialogPayChoiceViewModel {
    public final PayItemBean payItemBean;
    public ObservableList<PayTypeBean> itemModels = new ObservableArrayList<>();
    /**
     * bindExtra puts this view model under BR.viewModel in every row, so a row's layout can call
     * select on tap.
     */
    public ItemBinding<PayTypeBean> itemBinding = ItemBinding.<PayTypeBean>of(BR.model, R.layout.item_pay_type).bindExtra(BR.viewModel, this);
    public BindingCommand<Context> onConfirm = new BindingCommand<>(this::pay);
    private PayTypeBean selected;

    public DialogPayChoiceViewModel(PayItemBean payItemBean) {
        this.payItemBean = payItemBean;
    }

    public void loadData() {
        ApiHelper.getLiveShopApi().getPayTypes()
                .compose(Transformer.switchSchedulers())
                .subscribe(list -> {
                    itemModels.clear();
                    itemModels.addAll(list);
                    if (!list.isEmpty()) {
                        // Select runs only after the list is filled, because select walks
                        // itemModels to set each row's flag.
                        select(list.get(0));
                    }
                }, Throwable::printStackTrace);
    }

    public void select(PayTypeBean type) {
        for (PayTypeBean bean : itemModels) {
            // The comparison is by reference. Only the row that is the very object passed is
            // marked, and every other row is cleared. A type that is not in the list clears all
            // rows but still becomes the selection.
            bean.selected.set(bean == type);
        }
        selected = type;
    }

    private void pay(Context context) {
        // Confirm is ignored before the pay types arrive, and also when the server sent none.
        if (selected == null) {
            return;
        }
        PayIntegration.pay(context, selected.getType(), payItemBean.getId(), paid -> {
            ToastUtils.toastMsgFunction(context, context.getString(paid ? R.string.string_pay_success : R.string.string_pay_unpaid));
            if (paid) {
                // The coin balance is refreshed only on a paid result; an unpaid one just shows
                // its toast.
                CoinsManager.getInstance().refresh();
            }
        });
    }
}
