/*
 * Process-wide singleton that holds the app id and secret, the analytics config, user and session
 * ids, and device facts. getInstance creates it lazily with double-checked locking. init must
 * receive the Application, because the context is cast to that type. init registers a connectivity
 * receiver that keeps netWorkType current, then reads the operator, app and OS versions, the
 * device id and the screen resolution. The channel, cache-size and upload-mode getters read
 * config, so setConfig must run before them.
 */
package com.ds.analysis.entity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ds.analysis.AnalysisConfig;
import com.ds.analysis.util.NetWorkUtil;
import com.ds.analysis.util.OperatorUtil;

import java.util.UUID;

/**
 * @description: 通用属性
 */
public class CommonProperties {
    /**
     * volatile makes a fully built instance visible to threads that skip the synchronized block.
     */
    private static volatile CommonProperties instance;
    private CommonProperties() {}
    /**
     * Set only by init; it stays null until init runs.
     */
    public Application context;
    public String appId;
    public String appSecret;
    private AnalysisConfig config;
    private String userId;
    private String sessionId;
    /**
     * Fixed at 1; no setter changes it.
     */
    private int osType = 1;
    private String deviceId;
    private String osVersion;
    private String resolution;
    private String deviceBrand;
    private String deviceModel;
    private String appVersion;
    /**
     * -1 until init reads the real type; NetWorkReceiver updates it afterwards.
     */
    private int netWorkType = -1;
    private int operator;

    public void setAppId(String appid){
         this.appId = appid;
    }

    public void setAppSecret(String appSecret){
        this.appSecret = appSecret;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setConfig(AnalysisConfig config) {
        this.config = config;
    }

    public Application getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Throws NullPointerException if setConfig has not been called, since config is then null.
     */
    public int getMaxSize(){
        return config.getMaxCacheCount();
    }

    public boolean isUploadImmediate(){
        return config.isRealTime();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppChannel() {
        return config.getChannel();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getNetWorkType() {
        return netWorkType;
    }

    public int getOperator() {
        return operator;
    }

    public static CommonProperties getInstance(){
        // The first check avoids the lock once the instance exists; the second check, under the
        // lock, stops two threads from each creating one.
        if(instance == null){
            synchronized (CommonProperties.class){
                if(instance == null){
                    instance = new CommonProperties();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        // A non-Application context such as an Activity fails this cast with ClassCastException.
        this.context = (Application) context;
        this.context.registerReceiver(new NetWorkReceiver(),new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reads the current type now instead of waiting for a connectivity broadcast.
        netWorkType = NetWorkUtil.getNetWorkType(context);
        operator = OperatorUtil.getOperator(context);
        generateDeviceSystem();
        generateDeviceId();
        generateResolution();
    }

    private void generateResolution(){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        // For example, a real size of 1080 by 2400 gives "1080*2400"; getRealSize measures the
        // full display.
        resolution = size.x+"*"+size.y;
    }

    private void generateDeviceId() {
        deviceId = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The UUID is kept only in this field, so each init that finds no Android id produces a
        // different device id.
        if(TextUtils.isEmpty(deviceId)){
            //取不到Android_ID时使用UUID
            deviceId = UUID.randomUUID().toString();
        }
    }

    private void generateDeviceSystem(){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // API 28 and later use the long version code. For example, versionName "1.0.0" with
            // code 993 gives "1.0.0_993".
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                appVersion = packageInfo.versionName+"_"+ packageInfo.getLongVersionCode();
            }else{
                appVersion = packageInfo.versionName+"_"+ packageInfo.versionCode;
            }

        }catch (Exception e){
            // If the package lookup fails, appVersion stays null, but the OS and device fields
            // below are still set.
            e.printStackTrace();
        }
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        deviceBrand = Build.BRAND;
    }

    /**
     * A non-static inner class, so it writes the enclosing singleton's netWorkType.
     */
    private class NetWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity action changes the network type.
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                netWorkType  = NetWorkUtil.getNetWorkType(context);
            }
        }
    }
}
