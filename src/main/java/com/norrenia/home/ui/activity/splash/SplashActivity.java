/*
 * Shows a notice dialog at launch and holds startup until the user answers. Agreeing runs location
 * and disk-cache setup, then asks the ad service for a cached home ad to choose between the
 * welcome page and the main tab. Declining closes the activity and exits the process. Location
 * results are stored in CoreApp's shared addressModel for the rest of the app.
 */
package com.norrenia.home.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.norrenia.core.CoreApp;
import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.location.OnLocationListener;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.home.widget.NoticeDialog;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.modulehub.ModuleContext;
import com.ds.cache.RxCacheProvider;
import com.ds.cache.converter.GsonDiskConverter;

import java.io.File;

/**
 * @Description:启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       NoticeDialog dialog = NoticeDialog.getInstance();
       // Nothing else is initialized until the user agrees, so location and cache setup happen
       // only on this path.
       dialog.setYesClick(() -> {
           initLocationManager();
           initCacheConfig();
           //初始化完成后判断是否跳转广告页
           ModuleContext.getInstance().getServiceInstanceByType(IAdService.class)
                   .getHomeAdCache(null,
                           adsEntry -> {
                               // A cached ad routes to WelcomeAct, while no ad, or an error in the
                               // next lambda, goes straight to MainTabActivity. finish in every
                               // branch removes the splash screen from the back stack.
                               if (adsEntry != null){
                                   Intent intent = new Intent(this, WelcomeAct.class);
                                   startActivity(intent);
                               }
                               else {
                                   Intent intent = new Intent(this, MainTabActivity.class);
                                   startActivity(intent);
                               }
                               finish();
                           }, throwable -> {
                               Intent intent = new Intent(this, MainTabActivity.class);
                               startActivity(intent);
                               finish();
                           });
       });
       dialog.setNoClick(() -> {
           finish();
           // finish alone would leave the process running; exit(0) ends it after the user
           // declines.
           System.exit(0);
       });
       dialog.show(getSupportFragmentManager(),"");
    }

    private void initLocationManager(){
        SDKInitializer.initialize(CoreApp.getAppInstance().getApplicationContext());
        // The map SDK is given the BD09LL coordinate type before locating, so the latitude and
        // longitude stored below use that system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationManager.getInstance().init(CoreApp.getAppInstance().getApplicationContext() );
        LocationManager.getInstance().openLocal(CoreApp.getAppInstance().getApplicationContext() );

        LocationManager.getInstance().locate(new OnLocationListener() {
            @Override
            public void onLocateSuccess(BDLocation location) {
                String addrStr =  location.getAddrStr() ;
                double lat =  location.getLatitude() ;
                double lon =  location.getLongitude() ;

                // The shared model is created on the first successful fix and overwritten on each
                // later success; onLocateFail does nothing, so any earlier value stays.
                if (CoreApp.getInstance().addressModel == null) {
                   CoreApp.getInstance().addressModel = new AddressModel();
                }
                CoreApp.getInstance().addressModel.setAddress(addrStr);
                CoreApp.getInstance().addressModel.setLatitude(lat);
                CoreApp.getInstance().addressModel.setLongitude(lon);
            }

            @Override
            public void onLocateFail(int errorType) {

            }
        } );
    }

    private void initCacheConfig() {
        // Cache files go into an "rxcache" folder under the external cache dir, are serialized
        // with Gson, and are capped at 50 * 1024 * 1024 = 52,428,800 bytes.
        RxCacheProvider.getInstance()
                .setCacheDirectory(new File(CoreApp.getAppInstance().getExternalCacheDir(), "rxcache"))
                .setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMaxSize(50 * 1024 * 1024L)
                .setCacheVersion(1)
                .setCacheTime(-1L)
                .build();
    }
}
