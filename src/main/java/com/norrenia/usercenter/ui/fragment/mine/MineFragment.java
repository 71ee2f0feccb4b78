/*
 * The "mine" page. onCreateView inflates the binding and wires every entry: the back button only
 * when the start argument asks for it, the sign-in entry, the user's home page, and entries that
 * first pass AppUserManager.checkLogin. onResume chooses between the signed-in and signed-out
 * blocks each time the page shows. It draws the cached user at once and redraws it when
 * UserCenterApi.updateCurrentUserInfo delivers fresh data. The binding lives from onCreateView
 * until onDestroyView clears it, so late callbacks check it for null.
 */
package com.norrenia.usercenter.ui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.databinding.MineFragmentBinding;

/**
 * The "mine" page: the signed-in user's name, level and counts, or the sign-in entry when nobody
 * is signed in, and the entries of the user centre.
 */
public class MineFragment extends BaseFragment {
    /**
     * Argument key written by startFragment and read in onCreateView.
     */
    private static final String KEY_SHOW_TOP_BAR = "showTopBar";
    private MineFragmentBinding binding;

    /**
     * Opens the page in a screen of its own; isShowTopBar shows its back button.
     */
    public static void startFragment(Context context, boolean isShowTopBar) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_TOP_BAR, isShowTopBar);
        DefaultFragmentActivity.start(context, MineFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        IUserCenterService service = RouteCenter.userCenterRouter();
        // Missing arguments count as false, so the back button stays hidden.
        boolean showTopBar = getArguments() != null && getArguments().getBoolean(KEY_SHOW_TOP_BAR);
        binding.mineBack.setVisibility(showTopBar ? View.VISIBLE : View.GONE);
        // Back finishes the whole hosting activity, not only this fragment.
        binding.mineBack.setOnClickListener(v -> mActivity.finish());
        binding.mineLoginNo.setOnClickListener(v -> RouteCenter.loginRouter().startLoginAct(mActivity));
        // One listener serves both the avatar and the info row. The user id is read at click time,
        // so it follows whoever is signed in then.
        View.OnClickListener personHome = v -> service.routePersonHomeFragment(mActivity, AppUserManager.getInstance().getLoginUserId());
        binding.imageUser.setOnClickListener(personHome);
        binding.mineInfoSet.setOnClickListener(personHome);
        // Each of these entries checks sign-in at click time and does nothing further here when
        // checkLogin returns false.
        binding.minefengsi.setOnClickListener(v -> {
            if (AppUserManager.getInstance().checkLogin(mActivity)) {
                service.navigationMyFans(mActivity);
            }
        });
        binding.mineRengWu.setOnClickListener(v -> {
            if (AppUserManager.getInstance().checkLogin(mActivity)) {
                service.navigationIntegralAct(mActivity);
            }
        });
        binding.mineJiLv.setOnClickListener(v -> {
            if (AppUserManager.getInstance().checkLogin(mActivity)) {
                RouteCenter.cmsRouter().routeCmsBrowse(mActivity, "浏览记录");
            }
        });
        binding.mineYaoQing.setOnClickListener(v -> {
            if (AppUserManager.getInstance().checkLogin(mActivity)) {
                invite();
            }
        });
        binding.recyclerMineEnter.setLayoutManager(new LinearLayoutManager(mActivity));
        // Clicks are matched by index into this array: 0 is sign-in, 1 the wallet, 2 the recharge
        // agreement. The agreement opens without sign-in; the other two need checkLogin. For
        // example, tapping "我的钱包" gives position 1, which passes the login check, is not 0, and so
        // calls routeWallet. Reordering the titles means changing these indices too.
        binding.recyclerMineEnter.setAdapter(new EnterAdapter(new String[]{"每日签到", "我的钱包", "充值协议"}, position -> {
            if (position == 2) {
                service.goRechargeAgreement(mActivity);
            } else if (AppUserManager.getInstance().checkLogin(mActivity)) {
                if (position == 0) {
                    service.navigationQianDao(mActivity, "每日签到");
                } else {
                    service.routeWallet(mActivity);
                }
            }
        }));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back after signing in or out switches the visible block.
        if (AppUserManager.getInstance().isLogin()) {
            binding.mineLoginYes.setVisibility(View.VISIBLE);
            binding.mineLoginNo.setVisibility(View.GONE);
            // Shows the cached user immediately, before the network refresh answers.
            showUser(AppUserManager.getInstance().getUser().getUser());
            // The callback can arrive after onDestroyView has set binding to null, hence the check
            // before drawing.
            UserCenterApi.updateCurrentUserInfo(mActivity, "MineFragment", user -> {
                if (binding != null) {
                    showUser(user);
                }
            });
        } else {
            binding.mineLoginYes.setVisibility(View.GONE);
            binding.mineLoginNo.setVisibility(View.VISIBLE);
            // Clearing the bound user empties the signed-in fields.
            binding.setUserInfo(null);
        }
    }

    /**
     * The invitation posters of the signed-in user, without a show.
     */
    private void invite() {
        // The poster bundle carries the signed-in user's avatar URL and nickname under
        // "avatar_url" and "name". InvitationFragment is opened through WhiteTopBarActRouter with
        // "邀请" and "保存" passed along.
        Bundle poster = new Bundle();
        poster.putString("avatar_url", AppUserManager.getInstance().getAvatarUrl());
        poster.putString("name", AppUserManager.getInstance().getUserNickName());
        WhiteTopBarActRouter.routeAct(mActivity, InvitationFragment.class.getName(), "邀请", "保存", poster);
    }

    /**
     * Sets the user on the binding for its bound fields, and loads the avatar into imageUser
     * separately through ImageManager.
     */
    private void showUser(Account.UserBean user) {
        binding.setUserInfo(user);
        ImageManager.getImageLoader().loadImage(binding.imageUser, user.getAvatar_url());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; the refresh callback in onResume
        // tests for this null.
        binding = null;
    }

    /**
     * Receives the tapped row's position, which indexes the titles array.
     */
    interface OnEnterClick {
        void onClick(int position);
    }

    /**
     * The rows of the centre's entries.
     */
    static class EnterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Titles in display order; the row count and click positions both follow this array.
         */
        private final String[] titles;
        private final OnEnterClick onClick;

        EnterAdapter(String[] titles, OnEnterClick onClick) {
            this.titles = titles;
            this.onClick = onClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a TextView built in code, 48dp tall, with a left padding of a third of
            // that height. At density 2.0 the height is 96 px and the padding 32 px.
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * parent.getResources().getDisplayMetrics().density)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(row.getLayoutParams().height / 3, 0, 0, 0);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles[position]);
            // The position is read from the holder when the click happens rather than captured at
            // bind time.
            holder.itemView.setOnClickListener(v -> onClick.onClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
