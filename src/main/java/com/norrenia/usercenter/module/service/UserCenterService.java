/*
 * Exposes user-center features to other modules through IUserCenterService, registered under a
 * route path so callers find it by that path rather than by class. Many methods hand off to a
 * shared manager instance for coins or user levels, or open a screen through an Intent,
 * DefaultFragmentActivity or WhiteTopBarActRouter. The follow and blacklist calls each build a
 * fresh manager on the given context. They turn its network callback into the caller's callback, a
 * toast or RxBus events. The class holds no state, and init only logs, so calls need no particular
 * order.
 */
package com.norrenia.usercenter.module.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.ICallBack;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.procamera.model.SendBlackNum;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.api.blacklist.BlackListManager;
import com.norrenia.usercenter.api.coins.CoinsInfoManager;
import com.norrenia.usercenter.api.followed.FollowedManager;
import com.norrenia.usercenter.api.userlevel.UserLevelApi;
import com.norrenia.usercenter.ui.activity.IntegralActivity;
import com.norrenia.usercenter.ui.fragment.attentionfans.MyFansFragment;
import com.norrenia.usercenter.ui.fragment.mine.MineFragment;
import com.norrenia.usercenter.ui.fragment.old.PersonHomeFragment;
import com.norrenia.usercenter.ui.fragment.webfragment.SignInWebFragment;
import com.norrenia.usercenter.ui.fragment.webfragment.WalletFragment;
import com.norrenia.usercenter.widget.QianDaoPopwindow;

/**
 * ARouter looks the service up by this path string. Callers must use the same string, and changing
 * it breaks any lookup that uses the old one.
 */
@Route(path = "/usercenter/service/usercenter")
public class UserCenterService implements IUserCenterService {
    @Override
    public void init(Context context) {
        Log.d("UserCenterService", "++++UserCenterService init +++++");
    }


    @Override
    public void getCoinsInfo(boolean isFromNet, IDataCallBack<WalletAccountModel> dataCallBack) {
        CoinsInfoManager.getInstance().getCoinsInfo(isFromNet, dataCallBack);
    }

    @Override
    public void payCoins(double payMoney) {
        CoinsInfoManager.getInstance().payCoins(payMoney);
    }


    @Override
    public Level findLevelSync(Context context, long level) {
        return UserLevelApi.getInstance().findLevelSync(context, level);
    }

    @Override
    public void findLevel(Context context, long level, ICallBack<Level> callBack) {
        UserLevelApi.getInstance().findLevel(context, level, callBack);
    }

    @Override
    public void showLevelImage(Context context, long levelNum, ImageView targetImageView) {
        UserLevelApi.getInstance().showLevelImage(context, levelNum, targetImageView);
    }

    @Override
    public void goRechargeAgreement(Context context) {
        NoticeDetailFragment.start(context, "chongzhixieyi", "充值协议");
    }

    @Override
    public void goIntegralActivity(Context context) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        // None is added here or in navigationIntegralAct, so callers should pass an Activity.
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void goMyInfoFragment(Context context, boolean isShowTopBar) {
        MineFragment.startFragment(context, isShowTopBar);
    }

    @Override
    public Fragment getMyInfoFragment() {
        // Returns a new MineFragment on each call, and the caller keeps the instance.
        return new MineFragment();
    }

    @Override
    public void navigationQianDao(Context context, String showTitle) {
        WhiteTopBarActRouter.routeAct(context, SignInWebFragment.class.getName(), showTitle);
    }

    @Override
    public void navigationMyFans(Context context) {
        // The route uses the fragment's class name, so it follows any rename or move of
        // MyFansFragment, and it shows the given title.
        WhiteTopBarActRouter.routeAct(context, MyFansFragment.class.getName(), "我的粉丝");
    }

    @Override
    public void navigationIntegralAct(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void isFollowed(Context context, long userid, IDataCallBack<Boolean> callBack) {
        // A new FollowedManager is built on the given context for each call.
        FollowedManager manager = new FollowedManager(context);
        manager.isFollowed(userid, new DataRequest.DataCallback<Boolean>() {
            @Override
            public void onSuccess(boolean isAppend, Boolean isFollowed) {
                callBack.callBack(isFollowed);
            }

            @Override
            public void onFail(ApiException e) {
                // On failure only the stack trace is printed and callBack is never called, so
                // callers must not wait on it for a result.
                e.printStackTrace();
            }
        });
    }

    /**
     * callBack gets the state after the request: on a failure, the one before it. The user id is
     * passed after the callback here.
     */
    @Override
    public void followOrCancel(Context context, long userid, boolean isFollowed, IDataCallBack<Boolean> callBack) {
        FollowedManager manager = new FollowedManager(context);
        manager.followOrCancel(isFollowed, new DataRequest.DataCallback<Boolean>() {
            @Override
            public void onSuccess(boolean isAppend, Boolean aBoolean) {
                callBack.callBack(aBoolean);
            }

            @Override
            public void onFail(ApiException e) {
                e.printStackTrace();
                callBack.callBack(isFollowed);
            }
        }, userid);
    }


    @Override
    public void showQiaoDaoPop(Activity activity, View contentView) {
        // Builds a new popup on activity for each call, and autoQianDao receives both activity and
        // contentView.
        QianDaoPopwindow qianDaoPopwindow = new QianDaoPopwindow(activity);
        qianDaoPopwindow.autoQianDao(activity, contentView);
    }

    @Override
    public void addToBlackList(Context context, long uid) {
        BlackListManager blackListManager = new BlackListManager(context);
        blackListManager.addToList(uid, new IHttpResponseListener() {
            @Override
            public void onComplete(Object o, String s) {
                // On success a toast is shown and two RxBus events go out: a plain Intent with the
                // blacklist action, and a SendBlackNum carrying uid. Subscribers to either type
                // are notified.
                ToastUtils.toastMsgFunction(context, "拉入黑名单成功");
                RxBus.getInstance().post(new Intent("com.norrenia.core.common.user.blackNum")); // 发送有关黑名单的通知
                RxBus.getInstance().post(new SendBlackNum(uid)); // 发送有关黑名单的通知
            }

            @Override
            public void onError(Object o, ApiException e) {
                // A null exception gives no toast and no log, so that failure passes silently.
                if (e != null) {
                    ToastUtils.toastApiexceFunction(context, e);
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void updateUserInfo(Context context, String caller) {
        // caller is passed through unchanged, with null as the third argument.
        UserCenterApi.updateCurrentUserInfo(context, caller, null);
    }

    @Override
    public void routeWallet(Context context) {
        DefaultFragmentActivity.start(context, WalletFragment.class.getName());
    }

    @Override
    public void routePersonHomeFragment(Context context, long uid) {
        Bundle bundle = new Bundle();
        // The uid is stored under the key "id", so PersonHomeFragment must read that same key from
        // its arguments.
        bundle.putLong("id", uid);
        DefaultFragmentActivity.start(context, PersonHomeFragment.class.getName(), bundle);

    }

    @Override
    public void setMainTabCoinsText(TextView coinsValue) {
        // The wallet arrives through the callback. If either walletAccountModel or coinsValue is
        // null, nothing is written.
        CoinsInfoManager.getInstance().getCoinsWallet(new IDataCallBack<WalletAccountModel>() {
            @Override
            public void callBack(WalletAccountModel walletAccountModel) {
                if (walletAccountModel != null) {
                    if (walletAccountModel != null && coinsValue != null) {
                        // Coins are narrowed to int before formatting, which drops any fraction:
                        // 12345.9 becomes 12345 before it reaches getNum10KString.
                        coinsValue.setText("" + StringUtil.getNum10KString((int) walletAccountModel.getCoins()));
                    }

                }
            }

        });


    }
}
