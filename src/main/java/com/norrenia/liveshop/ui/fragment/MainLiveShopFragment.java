/*
 * Shows the live-shop main list, with an optional title header and three recycler adapters, on top
 * of a data-bound MainViewModel. newInstance puts the header flag and title into the arguments.
 * initData reads them, installs the adapters and starts loading, and initViewObservable turns
 * view-model events into refresh-layout calls, live-room navigation and a confirmation dialog.
 */
package com.norrenia.liveshop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.app.ILiveInfoBean;
import com.norrenia.liveshop.core.base.BaseFragment;
import com.norrenia.liveshop.databinding.FragmentMainListBinding;
import com.norrenia.liveshop.ui.CommonHelper;
import com.norrenia.liveshop.ui.viewmodel.MainViewModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MainLiveShopFragment extends BaseFragment<FragmentMainListBinding, MainViewModel> {


    /**
     * Both arguments go into the Bundle, so they are still there when the fragment is recreated
     * from its arguments.
     */
    public static Fragment newInstance(boolean showState, String title) {
        MainLiveShopFragment fragment = new MainLiveShopFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showStateBar", showState);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_list;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Without arguments the header keeps whatever visibility the layout gives it.
        if(getArguments()!=null){
            boolean showState = getArguments().getBoolean("showStateBar", false);
            binding.topHeadContainer.setVisibility(showState?View.VISIBLE:View.GONE);
            // The title is looked up and set only when the header is shown; a hidden header keeps
            // its old text.
            if(showState){
                String title = getArguments().getString("title");
                TextView textTitle = binding.topHeadContainer.findViewById(R.id.column_title);
                textTitle.setText(title);
            }
        }



        // All three adapters are set before viewModel.initData, so the lists already have adapters
        // when data arrives.
        binding.setNotEndingAdapter(new BindingRecyclerViewAdapter<>());
        binding.setRecommendAdapter(new BindingRecyclerViewAdapter<>());
        binding.setLiveBackAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.initData(false);
    }

    @Override
    public void initViewObservable() {
        // Each observer is bound to this fragment's lifecycle, so events are delivered only while
        // it is active.
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uc.finishLoadMore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                binding.refreshLayout.finishLoadMore();
            }
        });




        viewModel.uc.finishLoadMore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                binding.refreshLayout.finishLoadMore();
            }
        });

        // The live-room event carries the bean to open, passed with the host activity to
        // CommonHelper.
        viewModel.uc.goLiveRoom.observe(this, new Observer<ILiveInfoBean>() {
            @Override
            public void onChanged(ILiveInfoBean liveInfoBean) {
                CommonHelper.goLiveRoom(getActivity(), liveInfoBean);
            }
        });

        // 预约成功
        viewModel.uc.subscriptionSuccess.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                showSubscriptionDialog();
            }
        });
    }


    /**
     * Builds the subscription dialog from dialog_subscription_ok, capped at 60 percent by
     * setMaxPercent.
     */
    private void showSubscriptionDialog() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(getContext());
        builder.setLayout(R.layout.dialog_subscription_ok);
        builder.setMaxPercent(0.60f);
        QMUIDialog dialog = builder.setChangeAlphaForPressOrDisable(false).create();
        // The button is looked up on the created dialog, and its click just dismisses the dialog.
        dialog.findViewById(R.id.btn_subscription_i_know).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

}
