/*
 * Application class that sets up the app's libraries and modules. attachBaseContext turns on dex
 * loading support. beforeModuleContext sets the build name and starts the router and core.
 * registerModules lists module classes by name. onCreate does its work only in the main process.
 * There, crash reporting, analytics and a network receiver start at once if the notice dialog
 * reports that this is not the first run. Otherwise they wait for a UserPrivacyFirstEvent on
 * RxBus, which is checked again. onTerminate disposes that subscription and destroys the router.
 */
package com.ds.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ds.analysis.AnalysisConfig;
import com.ds.analysis.AnalysisService;
import com.ds.analysis.delegate.ActivityLifecycle;
import com.ds.analysis.entity.CommonProperties;
import com.norrenia.bugly.Bugly;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ProcessUtil;
import com.norrenia.home.widget.NoticeDialog;
import com.norrenia.modulecommon.home.model.UserPrivacyFirstEvent;
import com.norrenia.modulehub.ModulizedApplication;
import com.norrenia.videoijkplayer.util.NetworkChangeReceiver;
import com.ds.floatview.FloatViewInit;
import com.lody.turbodex.TurboDex;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class App extends ModulizedApplication {

    /**
     * Assigned only inside main-process checks, so getInstance returns null in other processes.
     */
    private static App mApplication = null;
    public static App getInstance() {
        return mApplication;
    }
    /**
     * Kept so onTerminate can dispose the privacy event subscription.
     */
    private Disposable mUserPrivacyFirstSubscription=null;
    private CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context base) {
        //方法最前调用（放任何代码之前）
        TurboDex.enableTurboDex();
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, once the base context is attached.
        MultiDex.install(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip everything in this block.
        if (ProcessUtil.isAppMainProcess(this)) {
            mApplication = this;
            // Bugly, the analytics and the network receiver start only when NoticeDialog no longer
            // reports first run. Otherwise they wait for a UserPrivacyFirstEvent.
            if (!NoticeDialog.getInstance().isFirst()) {
                Bugly.init(mApplication);
                startAnalysis();
                NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkChangeReceiver, intentFilter);
            } else {
                initUserPrivacyFirstEvent();
            }
            // Runs in the main process whether or not the first-run notice has been accepted.
            FloatViewInit.init(this);
        }

    }

    /**
     * Fills CommonProperties first, so its context and device fields are set before startWithApp
     * sends AppLaunch. The lifecycle callbacks are registered before that event too. Only the base
     * URL is changed; the other config values keep the Builder defaults.
     */
    private void startAnalysis() {
        CommonProperties.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        AnalysisService.startWithApp(getString(R.string.analysis_app_id), getString(R.string.analysis_app_secret),
                new AnalysisConfig.Builder().setBaseUrl(AppApiManager.getInstance().getBaseServerUrl()).build());
    }

    private void initUserPrivacyFirstEvent() {
        // Each event checks isFirst again, and setup runs only once it reports false; events that
        // arrive earlier do nothing.
        mUserPrivacyFirstSubscription = RxBus.getInstance().toObserverable(UserPrivacyFirstEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(userPrivacyFirstEvent -> {
                    Log.d("APP", "UserPrivacyFirstEvent come!");
                    if (!NoticeDialog.getInstance().isFirst()) {
                        Bugly.init(mApplication);
                        startAnalysis();
                        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
                        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                        registerReceiver(networkChangeReceiver, intentFilter);
                    }
                });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // 取消订阅，避免内存泄露
        if (mUserPrivacyFirstSubscription != null) {
            mUserPrivacyFirstSubscription.dispose();
        }
        ARouter.getInstance().destroy();
    }

    @Override
    protected void registerModules() {
        // Modules are named by string, so renaming one of these classes is not caught at compile
        // time.
        registerModule("com.norrenia.ad.module.AdModule");
        registerModule("com.norrenia.login.module.LoginModule");
        registerModule("com.norrenia.usercenter.module.UserCenterModule");
        registerModule("com.norrenia.procamera.module.ProcameraModule");
        registerModule("com.norrenia.lzcms.liveroom.module.LiveRoomModule");
        registerModule("com.norrenia.liveshop.module.LiveShopModule");
        registerModule("com.norrenia.search.module.SearchModule");
        registerModule("com.norrenia.cms.module.CmsModule");
        registerModule("com.norrenia.shop.module.ShoppingModule");
        registerModule("com.norrenia.community.module.CommunityModule");
        registerModule("com.norrenia.serviceaccounts.module.ServiceAccountModule");
        registerModule("com.norrenia.home.module.HomeModule");
        registerModule("com.norrenia.report.module.ReportModule");
        registerModule("com.norrenia.reportback.module.ReportBackModule");
        registerModule("com.norrenia.messagecenter.module.MessagecenterModule");
        registerModule("com.norrenia.coupon.module.CouponModule");
    }

    @Override
    protected void beforeModuleContext() {
        // Set before the router and core are started.
        AppBuildManager.getInstance().setBuildApk(BuildConfig.APK_NAME);
        initRouter(this);
        CoreApp.init(this);
        if (ProcessUtil.isAppMainProcess(this)) {
            mApplication = this;
        }
    }

    private void initRouter(Application myApplication) {
        ARouter.init(myApplication);
    }
}
