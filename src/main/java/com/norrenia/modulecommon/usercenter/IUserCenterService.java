/*
 * Declares the user center module's service contract: route constants plus wallet, profile, level,
 * follow and blacklist operations. Results that may take time come back through IDataCallBack or
 * ICallBack, while findLevelSync returns a Level directly. Several methods return nothing and
 * instead bind data into a supplied ImageView or TextView, or open a screen or popup from a
 * Context, Activity or anchor View.
 */
package com.norrenia.modulecommon.usercenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.ICallBack;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

public interface IUserCenterService extends BaseService {

    class RoutePath {
        private static final String PATH_ROOT = "/usercenter";
        private static final String PATH_VIEW = "/view";
        private static final String PATH_SERVICE = "/service";
        public static final String PATH_VIEW_USERCENTER = PATH_ROOT + PATH_VIEW + "/usercenter";
        /**
         * Resolves to "/usercenter/service/usercenter"; the view path is
         * "/usercenter/view/usercenter".
         */
        public static final String PATH_SERVICE_USERCENTER = PATH_ROOT + PATH_SERVICE + "/usercenter";
    }

    /**
     * The wallet account arrives through the callback rather than as a return value.
     */
    void getCoinsInfo(boolean needReset, IDataCallBack<WalletAccountModel> callBack);

    void updateUserInfo(Context context, String caller);
    Fragment getMyInfoFragment();
    void goMyInfoFragment(Context context,boolean isShowTopBar);
    void goIntegralActivity(Context context);
    void navigationIntegralAct(Context context);
    void showLevelImage(Context context, long level, ImageView imageView);
    void goRechargeAgreement(Context context);
    void followOrCancel(Context context,long userId,boolean needCancle,IDataCallBack<Boolean> callBack);
    void isFollowed(Context context, long userId, IDataCallBack<Boolean> callBack);
    void addToBlackList(Context context, long userId);
    /**
     * Callback counterpart of findLevelSync: both look up a Level for a numeric level, one
     * delivering it through ICallBack, the other returning it.
     */
    void findLevel(Context context, long level, ICallBack<Level> callback);
    Level findLevelSync(Context context, long level);
    void showQiaoDaoPop(Activity activity, View anchorView);
    void routePersonHomeFragment(Context context, long useId);
    void payCoins(double coins);
    void routeWallet(Context context);
    /**
     * Writes the coin text into the caller's TextView instead of returning it.
     */
    void setMainTabCoinsText(TextView textView);
    void navigationQianDao(Context context,String title);
    void navigationMyFans(Context context);
}
