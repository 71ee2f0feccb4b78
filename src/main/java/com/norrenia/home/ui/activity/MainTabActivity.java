/*
 * Hosts the app's main tab screen. After inflating the layout, onCreate shows a notice dialog;
 * only its accept path builds the tabs and starts location, the update check, broadcast receivers,
 * RxBus subscriptions, upload progress and the music player, while refusing ends the process.
 * Upload-progress broadcasts are re-posted on RxBus, and radio broadcasts build the outer floating
 * radio window and drive its beat animation. showInnerRadioView builds an in-app floating audio
 * bar, plays one entry of a list, refreshes its icon and time every second through a Timer and
 * mHandler, and moves to the next entry when playback completes. onDestroy tears these down,
 * unregistering the receivers only when the accept path ran.
 */
package com.norrenia.home.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.core.CoreApp;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.common_components.PublishDataManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.uploadfile.upload.FileUploadProgress;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.AndroidUtil;
import com.norrenia.core.utils.MessageData;
import com.norrenia.core.utils.PictureManager;
import com.norrenia.core.utils.SystemBarTintManager;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.core.utils.audioplayer.AudioPlayMgrIjk;
import com.norrenia.core.utils.audioplayer.MusicAudioPlayMgrIjk;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.core.widget.floatingVIew.AudioFloatingView;
import com.norrenia.core.widget.floatingVIew.FloatingMagnetView;
import com.norrenia.core.widget.floatingVIew.MagnetViewListener;
import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.home.R;
import com.norrenia.home.api.PublishWordObserver;
import com.norrenia.home.api.TaskManager;
import com.norrenia.home.repo.MainTabActivityLiveManager;
import com.norrenia.home.ui.activity.tabitem.MainTabItemFactory;
import com.norrenia.home.ui.activity.webstart.WebUrlStartManager;
import com.norrenia.home.widget.BeatLoadView;
import com.norrenia.home.widget.NoticeDialog;
import com.norrenia.home.widget.StartAdwarePopwindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.RequestAdWareStyle;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.videoijkplayer.media.MediaItem;
import com.ds.floatview.Floating;
import com.ds.floatview.FloatingView;
import com.ds.floatview.utils.FloatingPermissionDialog;
import com.ds.floatview.utils.SystemHelper;
import com.ds.fragmentbackhandler.BackHandlerHelper;
import com.loveplusplus.update.UpdateChecker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainTabActivity extends AbsVideoScreenSwitchActivity {
    private static final String TAG = "MainTabActivity";
    /**
     * Used only by onBackPressed to reset backPressedCount five seconds after the first press.
     */
    protected Handler handler = new Handler();

    /**
     * Makes the open-app task upload at most once per instance; it turns true only after a user
     * with a non-null inner user was found.
     */
    private boolean isPostAppOpen = false;
    /**
     * Makes showAdware run on the first onAttachedToWindow only, so re-attaching the window does
     * not show the pop ad again.
     */
    private boolean isCreate = false;

    protected SystemBarTintManager systemBarTintManager;
    protected Activity context;

    /**
     * Set in onCreate to the latest created instance; onDestroy here does not reset it.
     */
    public static MainTabActivity instance = null;

    protected View portraintLayout;
    protected FrameLayout fullScreenLayout;
    protected FrameLayout activityContainer;
    private View rootView;
    protected MainTabNavigationView mMainTabNavigationView = null;
    private BeatLoadView beatLoadView;
    private FloatingView radioInnerFloatView;
    private FloatingView radioFloatView;
    public static Long radioId;
    /**
     * Set when a tap on the radio float window restarts this activity; checkRadio consumes it once
     * from onNewIntent or onResume.
     */
    private boolean isCheckRadio;

    /**
     * While true, taps on the radio float window's body are ignored by the listener set in
     * setRadioFloatViewData.
     */
    public static boolean radioFloatShow;
    private StartAdwarePopwindow adwarePopwindow;

    /**
     * Auto-dismiss countdown for the pop ad; stopPopCunter cancels it and sets it back to null.
     */
    private CountDownTimer durPopTimer;
    /**
     * Starts at the ad's duration in seconds and drops by one on each tick of durPopTimer.
     */
    private int nPopDuration;
    private int backPressedCount;//退出时点击的次数
    /**
     * Turns upload progress broadcasts into RxBus events: 100 posts the progress at once, then
     * marks success and posts the completion intent one second later; 0 marks failure with a
     * toast; -1 and -2 mark failure silently; any other value is re-posted as progress after 100
     * ms. For example, progress 45 reaches RxBus listeners about 100 ms after the broadcast.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            String msg = intent.getStringExtra("errmsg");
            if (progress == 100) {
                RxBus.getInstance().post(new MessageData<>("com.ds.app.util.Rx_UPFILE_PROGRESS_MSG", new MessageData.upFileDate(progress, msg)));
                // The one-second delay keeps the completion intent behind the final 100 progress
                // message that was just posted.
                AndroidUtil.runOnUIThread(() -> {
                    PictureManager.getInstance().setUploadResult(true, "");
                    RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_UPLOAD_COMPLATE_OK "));
                }, 1000);
            } else if (progress == 0) {
                // 失败
                PictureManager.getInstance().setUploadResult(false, msg);
                Toast.makeText(MainTabActivity.this, "发送失败: " + msg, Toast.LENGTH_SHORT).show();
                RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_UPLOAD_COMPLATE_OK "));
            } else if (progress == -1 || progress == -2) {
                PictureManager.getInstance().setUploadResult(false, msg);
                RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_UPLOAD_COMPLATE_OK "));
            } else {
                // 延迟发送上传百分比进度
                AndroidUtil.runOnUIThread(() -> RxBus.getInstance().post(new MessageData<>("com.ds.app.util.Rx_UPFILE_PROGRESS_MSG", new MessageData.upFileDate(progress, msg))), 100);
            }
        }
    };
    /**
     * Assigned only in the notice's accept path, so a non-null value in onDestroy also means both
     * receivers were registered.
     */
    private MusicAudioPlayMgrIjk playMgrIjk;
    private BroadcastReceiver radioReceiver;
    /**
     * Index in the entry list of the entry now in the audio bar; onCompletion uses it to choose
     * the next entry.
     */
    private int playingPosition = 0;
    /**
     * Play state shown by the audio bar's icon. It is set by prepare, completion, error, taps and
     * pause intents, and corrected every second by mHandler.
     */
    private boolean isPlaying = false;
    private ImageView float_audio_play;
    private TextView float_audio_time;
    private FloatViewEntity entity = null;
    /**
     * Id of the entry loaded in the audio bar; the close button sets it to 0.
     */
    public long cmsId;
    /**
     * One Timer shared by all Task runs; onDestroy cancels it, after which Timer.schedule would
     * throw IllegalStateException.
     */
    public Timer timer = new Timer();
    /**
     * The one Task now ticking; onPrepared cancels it before scheduling a new one, so ticks never
     * double up.
     */
    public TimerTask task;
    private Disposable loginSub;
    private Disposable audioPauseSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops old fragments from being
        // restored; the tab fragments are built again by initAction once the notice is accepted.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        systemBarTintManager = Util.applyKitKatTranslucency(this, getStatusBarColor(), true);

        // rootView is kept because the pop ad uses it as its anchor in showAdware.
        rootView = getLayoutInflater().inflate(R.layout.act_main_tab, null);
        setContentView(rootView);
        context = this;
        instance = this;
        // Created before the window attaches, because onAttachedToWindow calls showAdware, which
        // uses this popup.
        adwarePopwindow = new StartAdwarePopwindow(this);
        initView();

        NoticeDialog noticeDialog = NoticeDialog.getInstance();
        // Everything here runs only after the user accepts the notice; until then there are no
        // tabs, receivers or subscriptions, and playMgrIjk stays null.
        noticeDialog.setYesClick(() -> {
            // 初始化定位控件
            LocationManager.getInstance().openLocal(CoreApp.getAppInstance().getApplicationContext());
            // 获取当前位置
            LocationManager.getInstance().locate(new Function<Location, Object>() {
                @Override
                public Object apply(Location location) {
                    if (location != null) {
                        LocationManager.getInstance().setCurrentPos(new com.norrenia.core.common_components.location.Location(location.getLatitude(), location.getLongitude()));
                    }
                    return null;
                }
            });
            // 应用版本更新
            UpdateChecker.checkForDialog(MainTabActivity.this, AppApiManager.getInstance().getPotrtServerUrl() + "/public/apps");
            // Tabs are built first so that later steps, such as the web URL start, find the
            // navigation in place. initData subscribes to login events, which lets postAppOpenTask
            // retry if no user is logged in yet.
            initAction();
            registerAction();
            initData();
            initUploadFileData();
            MainTabActivityLiveManager.getInstance().setLive(true);
            RouteCenter.messageCenterRouter().startMessageAct(MainTabActivity.this);
            // Handles any web link carried by the launching intent; later intents come through
            // onNewIntent.
            WebUrlStartManager.getInstance().onReceiveIntent(context, getIntent());
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ds.app.util.IntentConstants_UPFILE_PROGRESS_MSG");
            registerReceiver(mReceiver, filter);
            // Runs now for a user who is already logged in; otherwise it waits for the login
            // intent handled in initData.
            postAppOpenTask();
            //如果有广告链接，就打开
            openAdLink();
            registerRadio();
            ModuleContext.getInstance().getServiceInstanceByType(IAdService.class).requestHomeAd(null, null, null);

            // Assigned last; onDestroy treats a non-null player as proof that mReceiver and
            // radioReceiver were registered.
            playMgrIjk = MusicAudioPlayMgrIjk.getInstance();
        });
        noticeDialog.setNoClick(() -> {
            finish();
            // Refusing the notice finishes the activity and then ends the whole process.
            System.exit(0);
        });
        noticeDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * A play or restart broadcast builds the radio float window (only on the first call) and
     * starts its beat animation; pause and stop broadcasts only stop the animation.
     */
    private void registerRadio() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrenia.core.common.radio.msg");
        filter.addAction("com.norrenia.lscms.radio.PAUSE_ACTION");
        filter.addAction("com.norrenia.lscms.radio.STOP_ACTION");
        filter.addAction("com.norrenia.lscms.radio.RESTART_ACTION");
        registerReceiver(radioReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.norrenia.core.common.radio.msg".equals(intent.getAction()) || "com.norrenia.lscms.radio.RESTART_ACTION".equals(intent.getAction())) {
                    createRadioFloatView(false);
                    // beatLoadView stays null until a float window has been built, hence the null
                    // checks in both branches.
                    if (beatLoadView != null) {
                        beatLoadView.startAnim();
                    }
                } else if ("com.norrenia.lscms.radio.PAUSE_ACTION".equals(intent.getAction()) || "com.norrenia.lscms.radio.STOP_ACTION".equals(intent.getAction())) {
                    if (beatLoadView != null) {
                        beatLoadView.stopAnim();
                    }
                }
            }
        }, filter);
    }

    /**
     * The float view is built only once. Its show listener lets it appear only while either audio
     * player is playing, and shows the in-app audio while that plays, else the radio channel.
     */
    private void createRadioFloatView(boolean isMusic) {
        if (radioFloatView == null) {
            // Built on the application context and placed 100 px from the top-left corner; the
            // show listener decides at each show whether the window may appear.
            radioFloatView = new FloatingView.Builder(getApplication())
                    .setGravity(Gravity.START | Gravity.TOP)
                    .setResId(R.layout.window_radio_float_layout)
                    .setFloating(Floating.OUT)
                    .setMarginX(100)
                    .setMarginY(100)
                    .setShowListener(() -> {
                        if (radioFloatView != null && (AudioPlayMgrIjk.getInstance().isPlaying() || MusicAudioPlayMgrIjk.getInstance().isPlaying())) {
                            setRadioFloatViewData(MusicAudioPlayMgrIjk.getInstance().isPlaying());
                            return true;
                        } else {
                            return false;
                        }
                    }).build();
            // Looked up once, so the radio receiver can animate the same view for the float
            // window's whole life.
            beatLoadView = radioFloatView.findViewById(R.id.beat_load_view);
        }
    }

    public void openAdLink() {
        // The flag is cleared only when a non-empty link is opened, so the ad opens at most once;
        // an empty link leaves the flag set.
        if (PictureManager.getInstance().isIsshowAd()){
            String link = PictureManager.getInstance().getAdPath();
            if (!TextUtils.isEmpty(link)) {
                PictureManager.getInstance().setIsshowAd(false);
                RouteCenter.cmsRouter().routeWeb(this, "", link);
            }
        }
    }

    /**
     * One FileUploadProgress, drawn inside the root RelativeLayout, acts as both the publish
     * observer and the percent listener, so both kinds of events update the same overlay.
     */
    private void initUploadFileData() {
        FileUploadProgress fileUploadProgress = new FileUploadProgress(context);
        RelativeLayout progressContainer = (RelativeLayout) findViewById(R.id.act_main_root_layout);
        fileUploadProgress.setProgressContainer(progressContainer);

        PublishDataManager.getInstance().setPostWordObserver(new PublishWordObserver(fileUploadProgress));
        PublishDataManager.getInstance().setUploadPercentListener(fileUploadProgress);
    }

    /**
     * Does nothing when no countdown is running, so showAdware, the ad tap and onDestroy can all
     * call it.
     */
    public void stopPopCunter(){
        if(durPopTimer != null){
            durPopTimer.cancel();
            durPopTimer = null;
        }
    }
    /**
     * Shows the pop ad, if there is one. A positive duration starts a countdown that dismisses it:
     * a 5-second ad gives CountDownTimer(5000, 1000), which ticks nPopDuration down from 5 and
     * dismisses the popup when it finishes. A zero or negative duration leaves the ad open until
     * it is tapped or the window detaches.
     */
    public void showAdware() {
        MediaItem ad = PictureManager.getInstance().getPopAdsware();
        if(ad != null) {

            // Cancels any earlier countdown, so an old timer cannot dismiss the popup for this ad.
            stopPopCunter();

            nPopDuration = ad.getDuration();
            if(nPopDuration > 0 ) {
                durPopTimer = new CountDownTimer(nPopDuration*1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        nPopDuration --;
                    }

                    @Override
                    public void onFinish() {
                        if(null!=adwarePopwindow) {
                            adwarePopwindow.dismiss();
                        }
                    }
                }.start();
            }

            if(adwarePopwindow == null) {
                adwarePopwindow = new StartAdwarePopwindow(this);
            }
            adwarePopwindow.setMediaItem(ad);
            // Needs rootView attached to a window, which is why showAdware is called from
            // onAttachedToWindow and not from onCreate.
            adwarePopwindow.autoQianDao(this, rootView);
            adwarePopwindow.setOnPauseImgClicklister(mediaItem->{

                // A tap stops the countdown, dismisses the popup, reports the click as a pop-style
                // ad and opens the ad's link in a web fragment.
                stopPopCunter();

                if(null!=adwarePopwindow) {
                    adwarePopwindow.dismiss();
                }

                ModuleContext.getInstance().getServiceInstanceByType(IAdService.class).onAdClick(mediaItem.getId(), mediaItem.getAdid(), RequestAdWareStyle.STYLE_POP);
                Bundle bundles = new Bundle();
                bundles.putString("BaseAndroidWebFragment_web_url", mediaItem.getLinkUrl());
                // 挂件连接跳转。
                WhiteTopBarActRouter.routeAct(context, BaseAndroidWebFragment.class.getName(), "", "", bundles);
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(!isCreate) {
            isCreate = true;
            showAdware();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses the popup, so it does not outlive the window it was anchored to.
        if(null!=adwarePopwindow) {
            adwarePopwindow.dismiss();
        }
    }

    /**
     * Handles only the AUDIO_PLAYING_PAUSE intent, on the main thread. isPlaying becomes true only
     * after showInnerRadioView has looked up float_audio_play, so the icon exists whenever the
     * pause branch runs.
     */
    public void registerAction() {
        audioPauseSubscription = RxBus.getInstance().toObserverable(android.content.Intent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        if("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION".equals(intent.getAction())){
                            return ;
                        }else{
                            if (intent != null) {
                                if (TextUtils.equals("AUDIO_PLAYING_PAUSE", intent.getAction())) {
                                    //暂停
                                    if (isPlaying) {
                                        isPlaying = false;
                                        float_audio_play.setImageResource(R.drawable.float_audio_play);
                                        playMgrIjk.pause();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void postAppOpenTask() {
        // Both the account and its inner user must be present; after one successful upload, later
        // login events do nothing.
        if (!isPostAppOpen && AppUserManager.getInstance().getUser() != null && AppUserManager.getInstance().getUser().getUser() != null) {
            TaskManager.uploadOpenAppTask(context);
            isPostAppOpen = true;
        }
    }

    /**
     * activityContainer is not set here, so onConfigurationChanged skips its padding while the
     * field is null.
     */
    private void initView() {
        portraintLayout = findViewById(R.id.portrait_layout);
        fullScreenLayout = (FrameLayout) findViewById(R.id.full_screen_layout);
        initTopBar();
        mMainTabNavigationView = (MainTabNavigationView) findViewById(R.id.app_main_bot_nav);
    }

    /**
     * Fills the float window from the music player's channel when isMusic is true, otherwise from
     * the radio player's channel. The close icon only hides the window. Tapping the body with
     * isMusic true brings the top activity's app forward and hides the window; otherwise it starts
     * this activity from the top activity and sets isCheckRadio.
     */
    private void setRadioFloatViewData(boolean isMusic) {
        RelativeLayout radioRoot = (RelativeLayout) radioFloatView.findViewById(R.id.radio_container);
        ImageView imageThumbnail = (ImageView) radioFloatView.findViewById(R.id.image_thumbnail);
        TextView textName = (TextView) radioFloatView.findViewById(R.id.text_radio_name);
        TextView textFM = (TextView) radioFloatView.findViewById(R.id.text_radio_fm);
        ImageView imageClose = (ImageView) radioFloatView.findViewById(R.id.image_close);
        ContentCmsInfoEntry radioItem;
        if (isMusic) {
            radioItem = MusicAudioPlayMgrIjk.getInstance().getPlayingChannel();
        } else {
            radioItem = AudioPlayMgrIjk.getInstance().getPlayingChannel();
        }
        Util.LoadThumebImage(imageThumbnail, radioItem.getImageThumb(), null);
        textName.setText(radioItem.getTitle());
        textFM.setText(radioItem.getSummary());
        imageClose.setOnClickListener(v -> radioFloatView.hide());
        radioRoot.setOnClickListener(v -> {
            // Needs a top activity to start from, and does nothing while radioFloatShow is set.
            if (CoreApp.getInstance().getTopActivity() != null && !radioFloatShow) {
                if (isMusic) {
                    SystemHelper.setTopApp(CoreApp.getInstance().getTopActivity());
                    radioFloatView.hide();
                } else {
                    startActivity(new Intent(CoreApp.getInstance().getTopActivity(), MainTabActivity.class));
                    // Consumed in either onNewIntent or onResume, whichever path the restart
                    // takes, so tab 2 is selected once.
                    isCheckRadio = true;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkRadio();
        // Handles web links carried by intents delivered to the running instance, as onCreate does
        // for the first intent.
        WebUrlStartManager.getInstance().onReceiveIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkRadio();
        // Sent on every resume, including the first, so the tab message count is refreshed each
        // time the screen comes back.
        RxBus.getInstance().post(new Intent("com.norrenia.lscms.app.util.TAB_MESSAGE_UPDATE"));
    }
    private void checkRadio(){
        if (isCheckRadio) {
            isCheckRadio = false;
            // Resetting the flag first makes the selection happen only once for each tap on the
            // radio window.
            mMainTabNavigationView.updateSelectedItem(2, true);
        }
    }
    /**
     * Transparent, so the translucency set up in onCreate lets content draw under the status bar;
     * subclasses can override it.
     */
    public int getStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the XML root's layout params, the same way onCreate
        // inflates its own root before setting it.
        View activityView = getLayoutInflater().inflate(layoutResID, null);
        setContentView(activityView);
    }

    /**
     * Only clears the launcher icon badge count.
     */
    private void initTopBar() {
        // 清空所有推送消息
        ShortcutBadger.removeCount(CoreApp.getAppInstance().getApplicationContext());
    }

    private void initData() {
        // Observed on an io scheduler, so postAppOpenTask and its upload start off the main thread
        // when a login-OK intent arrives; null intents are ignored.
        loginSub = RxBus.getInstance().toObserverable(Intent.class)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {

                        if (intent == null) {

                        }else{
                            if (TextUtils.equals("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION", intent.getAction())) {
                                postAppOpenTask();
                            }
                        }
                    }
                });
    }

    protected void initAction() {
        // Builds the tab fragments into the bottom navigation using the activity's fragment
        // manager.
        MainTabItemFactory.generate(getSupportFragmentManager(), mMainTabNavigationView);
    }

    @Override
    public void addVideoPlayerToContainer(VideoAdwarePlayView videoPlayerView) {
        // Leaving full screen turns the bar tints back on, posts the player on RxBus for a
        // portrait container to take, and swaps the two layouts' visibility; super is not called.
        if (systemBarTintManager != null) {
            systemBarTintManager.setStatusBarTintEnabled(true);
            systemBarTintManager.setNavigationBarTintEnabled(true);
        }
        RxBus.getInstance().post(videoPlayerView);
        portraintLayout.setVisibility(View.VISIBLE);
        fullScreenLayout.setVisibility(View.GONE);
    }

    @Override
    public void addVideoPlayerToFullScreenContainer(VideoAdwarePlayView videoPlayerView) {
        // Tints are turned off before the base class moves the player into the full-screen
        // container.
        if (systemBarTintManager != null) {
            systemBarTintManager.setStatusBarTintEnabled(false);
            systemBarTintManager.setNavigationBarTintEnabled(false);
        }
        super.addVideoPlayerToFullScreenContainer(videoPlayerView);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // Fragments handle back first; only an unhandled press reaches the orientation and exit
        // logic.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }

        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // In landscape a press only forces portrait and never exits.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The first press shows a toast and clears the count five seconds later; a second
            // press within that time finishes. A press at 0 s and one at 3 s finish the activity,
            // while a second press at 6 s only shows the toast again.
            if (backPressedCount < 1) {
                backPressedCount++;
                Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                handler.postDelayed(() -> backPressedCount = 0, 5 * 1000);
            } else {
                backPressedCount = 0;
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In portrait the container gets top padding equal to the status bar height; in landscape
        // the padding is removed. Both are skipped while activityContainer is null.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (activityContainer != null && systemBarTintManager != null)
                activityContainer.setPadding(0, systemBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
        } else {
            if (activityContainer != null)
                activityContainer.setPadding(0, 0, 0, 0);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Stops the ad countdown and disposes both RxBus subscriptions so that no callback reaches
        // this destroyed activity.
        stopPopCunter();
        if (audioPauseSubscription != null) {
            audioPauseSubscription.dispose();
        }
        MainTabActivityLiveManager.getInstance().setLive(false);
        // The receivers and the player come with the accepted notice.
        if (playMgrIjk != null) {
            unregisterReceiver(mReceiver);
            unregisterReceiver(radioReceiver);
        }
        if (loginSub != null) {
            loginSub.dispose();
        }
        ColumnBasicListManager.getInstance().openVolunes(this);
        if (radioInnerFloatView != null) {
            radioInnerFloatView.clear();
        }
        // Clears the outer radio window, which was built on the application context and would
        // otherwise outlive this activity.
        if (radioFloatView != null) {
            radioFloatView.clear();
        }
        super.onDestroy();
        AudioFloatingView.get().remove();
        // After this no Task can run, and Timer.schedule would throw, so the audio bar cannot
        // refresh once the activity is gone.
        timer.cancel();
        if (playMgrIjk != null) {
            playMgrIjk.stop();
        }
    }

    @Override
    public void onThemeChanged(@NonNull LocalThemeConfig cfg) {
        // Passes theme changes on to the bottom navigation only.
        mMainTabNavigationView.themeConfigChanged(cfg);
    }

    /**
     * Adds the floating audio bar, finds the entry whose id is nextId, and plays it when it has an
     * audio URL. The bar is added before the lookup, so an unknown id still leaves it on screen
     * with the failure toast. Each call rebinds all the bar's listeners to the current entity and
     * list.
     */
    public void showInnerRadioView(long nextId, List<FloatViewEntity> entitys) {
        //----------------设置自定义View-----------------------//
        AudioFloatingView.get().customView(R.layout.float_audio_play_layout);
        AudioFloatingView.get()
                .add();

        AudioFloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
                Toast.makeText(getApplicationContext(), "我没了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                Log.d(TAG, "onClick: " + magnetView.getRootView().getId());
            }
        });


        ImageView float_audio_close = (ImageView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_close);
        ImageView float_audio_back = (ImageView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_back);
        ImageView float_audio_right = (ImageView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_right);
        float_audio_play = (ImageView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_play);
        TextView float_audio_title = (TextView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_title);
        float_audio_time = (TextView) AudioFloatingView.get().getView().findViewById(R.id.float_audio_time);
        LinearLayout float_audio_right_ll = (LinearLayout) AudioFloatingView.get().getView().findViewById(R.id.float_audio_right_ll);
        LinearLayout float_audio_ll = (LinearLayout) AudioFloatingView.get().getView().findViewById(R.id.float_audio_ll);
        RelativeLayout float_audio_main = (RelativeLayout) AudioFloatingView.get().getView().findViewById(R.id.float_audio_main);

        //根据id去获取传过来的对象
        entity = null;
        // The loop does not break, so the last match wins: with ids [7, 9, 7] and nextId 7,
        // playingPosition ends at 2.
        for (int i = 0; i < entitys.size(); i++) {
            if (entitys.get(i).getId() == nextId) {
                entity = entitys.get(i);
                playingPosition = i;
            }
        }
        if (entity == null) {
            ToastUtils.toastMsgFunction(this, "播放失败");
            return;
        }

        // Announces that in-app audio is about to play.
        RxBus.getInstance().post(new Intent("com.norrenia.lscms.app.util.ACTION_AUDIO_CHECK"));

        //设置UI内容
        float_audio_title.setText(entity.getTitle());
        cmsId = entity.getId();
        // Only "audio" entries show a time label, starting at "00:00/" plus the entry's total
        // duration; other types hide the label.
        if (entity.getType().equals("audio")) {
            float_audio_time.setVisibility(View.VISIBLE);
            float_audio_time.setText("00:00/" + UtilHelp.getFormatHour(entity.getDuration()));
        } else {
            float_audio_time.setVisibility(View.GONE);
        }

        // Without an audio URL the bar shows the title but starts no playback, and isPlaying keeps
        // its earlier value.
        if (!TextUtils.isEmpty(entity.getAudioUrl())) {
            // This entry becomes the music player's playing channel, which setRadioFloatViewData
            // reads when the outer float window is shown for music.
            ContentCmsInfoEntry cmsInfoEntry = new ContentCmsInfoEntry();
            cmsInfoEntry.setTitle(entity.getTitle());
            cmsInfoEntry.setSummary(entity.getDesc());
            List<String> urlList = new ArrayList<>();
            urlList.add(entity.getThumbUrl());
            cmsInfoEntry.setThumbnail_urls(urlList);
            playMgrIjk.setPlayingChannel(cmsInfoEntry);
            playMgrIjk.start(entity.getAudioUrl(), new MusicAudioPlayMgrIjk.OnMediaPlayListener() {
                @Override
                public void onStart(String uri) {

                }

                @Override
                public void onPrepared(long duration) {
                    isPlaying = true;
                    // A positive duration starts a fresh one-second Task running from now; a
                    // duration of 0 starts no Task, so the time label is not refreshed.
                    if (duration > 0) {
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        task = new Task();
                        timer.schedule(task, 0, 1000);
                    }
                    float_audio_play.setImageResource(R.drawable.float_audio_pause);


                    // The overlay permission check exists only from API 23 on; below it the outer
                    // float window is not built here. The request below uses code 100, which
                    // onActivityResult matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FloatingPermissionDialog.check(MainTabActivity.this, new FloatingPermissionDialog.FloatingPermissionListener() {
                            @Override
                            public void hasPermission() {
                                try {
                                    createRadioFloatView(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void requestPermission() {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())), 100);
                            }
                        });
                    }
                }

                // Resets the finished entry to position 0 and pauses it, then plays the next
                // entry, wrapping to the first. With three entries and playingPosition 2, the next
                // call gets the id of entitys.get(0).
                @Override
                public void onCompletion(String uri) {
                    isPlaying = false;
                    if (entity.getType().equals("audio")) {
                        float_audio_time.setText("00:00/" + UtilHelp.getFormatHour(entity.getDuration()));
                    }
                    playMgrIjk.seekTo(0);
                    playMgrIjk.pause();
                    float_audio_play.setImageResource(R.drawable.float_audio_play);
                    //判断是否是最后一个，最后一个播放完之后从新开始播放
                    if (playingPosition == entitys.size() - 1) {
                        showInnerRadioView(entitys.get(0).getId(), entitys);
                    } else {
                        showInnerRadioView(entitys.get(playingPosition + 1).getId(), entitys);
                    }
                }

                @Override
                public void onError(String uri) {
                    // Resets like completion but stays on the failed entry and does not advance.
                    isPlaying = false;
                    if (entity.getType().equals("audio")) {
                        float_audio_time.setText("00:00/" + UtilHelp.getFormatHour(entity.getDuration()));
                    }
                    playMgrIjk.seekTo(0);
                    playMgrIjk.pause();
                    float_audio_play.setImageResource(R.drawable.float_audio_play);
                }
            });
        }

        //控制暂停播放
        float_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIsMove is true while the bar is being dragged, so a drag that ends on a
                // control does not count as a tap.
                if (!AudioFloatingView.get().getView().getIsMove()) {
                    if (isPlaying) {
                        isPlaying = false;
                        float_audio_play.setImageResource(R.drawable.float_audio_play);
                        playMgrIjk.pause();
                    } else {
                        isPlaying = true;
                        float_audio_play.setImageResource(R.drawable.float_audio_pause);
                        // Resumes from the paused position instead of starting the URL over.
                        playMgrIjk.restart();
                    }
                }
            }
        });
        //跳转到详情界面
        float_audio_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AudioFloatingView.get().getView().getIsMove()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    // The list is put into the bundle as Serializable, so the caller must pass a
                    // serializable List such as ArrayList, or this cast fails.
                    bundle.putSerializable("entities", (Serializable) entitys);
                    RouteCenter.cmsRouter().routeAudioPlayingAct(MainTabActivity.this, bundle);
                }
            }
        });
        //icon右侧关闭界面，关闭播放
        float_audio_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AudioFloatingView.get().getView().getIsMove()) {
                    // Closing removes the bar, stops playback, clears cmsId, announces the close
                    // and clears the outer radio window too.
                    AudioFloatingView.get().remove();
                    playMgrIjk.stop();
                    cmsId = 0;
                    RxBus.getInstance().post(new Intent("com.norrenia.lscms.app.util.ACTION_AUDIO_CLOSE"));
                    if (radioFloatView != null){
                        radioFloatView.clear();
                    }
                }
            }
        });
        float_audio_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AudioFloatingView.get().getView().getIsMove()) {
                    // The back and right icons switch between the two rows of the bar: back shows
                    // the right-hand row, right shows the main row.
                    float_audio_right_ll.setVisibility(View.VISIBLE);
                    float_audio_ll.setVisibility(View.GONE);
                }
            }
        });
        float_audio_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AudioFloatingView.get().getView().getIsMove()) {
                    float_audio_right_ll.setVisibility(View.GONE);
                    float_audio_ll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on the Timer's thread, so it only sends message 1 and leaves all view work to mHandler.
     */
    public class Task extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Created when the activity is constructed, so it is bound to the main looper and may touch
     * views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Syncs isPlaying and the icon with the player's real state every second. While
            // playing, it also shows position and duration in whole seconds: a position of 65000
            // ms and a duration of 180000 ms are formatted from 65 and 180.
            if (msg.what == 1) {
                if (playMgrIjk.isPlaying()) {
                    isPlaying = true;
                    float_audio_play.setImageResource(R.drawable.float_audio_pause);
                    float_audio_time.setText(UtilHelp.getFormatHour(playMgrIjk.getCurrentPosition() / 1000) + "/" + UtilHelp.getFormatHour(playMgrIjk.getDuration() / 1000));
                } else {
                    isPlaying = false;
                    float_audio_play.setImageResource(R.drawable.float_audio_play);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return from the overlay settings (request 100, whose result is always cancelled)
        // checks the permission again. If it is still missing, a toast is shown instead of a new
        // request.
        if (requestCode == 100) {
            // Matches the API 23 check in onPrepared; on older versions request 100 is never sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FloatingPermissionDialog.check(this, new FloatingPermissionDialog.FloatingPermissionListener() {
                    @Override
                    public void hasPermission() {
                        try {
                            createRadioFloatView(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestPermission() {
                        ToastUtils.toastMsgFunction(MainTabActivity.this, "无悬浮窗权限");
                    }
                });
            }
        }
    }

}
