/*
 * Wraps an IjkVideoView in a data-bound player UI with play/pause, mute, a full-screen request, a
 * seek bar with elapsed/total time, and up to three ads taken from the first video group: a pause
 * overlay, a corner image and a head film ad played before the content. The Observable fields are
 * bound to the layout in initView, so setting them updates the views. setVideoData must run before
 * start(), because start() reads the stored entry and initAd sets up the head ad state. While
 * headAdItem holds a playable URL, play taps, completion, touches and errors act on the ad;
 * closeHeadAd clears it and starts the content URL. The host forwards onPause and onDestroy.
 */
package com.norrenia.cms.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.norrenia.cms.R;
import com.norrenia.cms.business.details.NewsDetailHelper;
import com.norrenia.cms.databinding.LayoutCmsDetailVideoBinding;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.ad.model.RequestAdWareStyle;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.videoijkplayer.media.IjkVideoView;
import com.norrenia.videoijkplayer.media.VideoVoiceManager;
import com.ds.http.utils.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class CmsDetailVideo extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private LayoutCmsDetailVideoBinding binding;
    private IjkVideoView videoView;
    private Context context;
    private ContentCmsInfoEntry cmsInfoEntry;
    /**
     * Set by onDestroy; both posted runnables check it, so callbacks that fire after teardown do
     * nothing.
     */
    private boolean isDestroy;
    private boolean isShowPauseAd;
    /**
     * Seconds left before the head ad may be closed; the countdown runnable decrements it and the
     * close button reads it.
     */
    private int headAdSkipTime;
    private AdsEntry.AdItem headAdItem;
    private Handler headAdCountDownHandler;
    private Runnable headAdCountDownRunnable;

    private ObservableBoolean isPlaying = new ObservableBoolean();
    private ObservableBoolean isMute = new ObservableBoolean();
    private ObservableBoolean isHideControl = new ObservableBoolean();
    private ObservableBoolean isLandscape = new ObservableBoolean();
    private ObservableLong currentTime = new ObservableLong();
    private ObservableLong totalTime = new ObservableLong();
    private ObservableInt progress = new ObservableInt();
    /**
     * Last total reported by the player, kept even while dragging so the seek on release uses the
     * newest value.
     */
    private long totalDuration;
    /**
     * True between start and stop of a seek-bar drag; setProgress then stops overwriting the bar
     * and time fields.
     */
    private boolean seekIsDragged = false;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, the UI thread for a
     * view.
     */
    private Handler hideControlHandler = new Handler();
    /**
     * Runs 3 seconds after autoHideControl; it sets isHideControl to false only if the video is
     * still playing at that moment.
     */
    private Runnable hideControlRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroy) {
                return;
            }
            if (videoView.isPlaying()) {
                isHideControl.set(false);
            }
        }
    };

    private OnVideoConfigurationChanged onVideoConfigurationChanged;


    public CmsDetailVideo(@NonNull Context context) {
        this(context, null);
    }

    public CmsDetailVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsDetailVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true adds the layout to this FrameLayout; videoView is read
        // from the binding, so it must come first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_cms_detail_video, this, true);
        videoView = binding.ijkVideo;
        initVideoView();
        // Initial values are set before being handed to the binding, so the first bound state is
        // unmuted, isHideControl true and portrait.
        isMute.set(false);
        isHideControl.set(true);
        isLandscape.set(false);
        binding.setIsLandscape(isLandscape);
        binding.setIsMute(isMute);
        binding.setIsHideControl(isHideControl);
        binding.setIsPlaying(isPlaying);
        binding.setCurrentTime(currentTime);
        binding.setTotalTime(totalTime);
        binding.setProgress(progress);
        setViewListener(context);
    }

    private void setViewListener(Context context) {
        // This view is the seek-bar listener; see onStartTrackingTouch and onStopTrackingTouch.
        binding.seekVideoProgress.setOnSeekBarChangeListener(this);
        binding.imageVideoPlay.setOnClickListener(v -> {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // The pause overlay shows only if initAd found a pause ad; it stays hidden
                    // until the first pause.
                    if (isShowPauseAd) {
                        binding.LlAdPause.setVisibility(View.VISIBLE);
                    }
                } else {
                    // While a head ad is pending, every play tap starts the ad URL and posts a
                    // first countdown tick one second later, in place of any pending one.
                    if (havaHeadAd()) {
                        start(headAdItem.getVideoUrl());
                        isHideControl.set(false);
                        binding.closeAd.setVisibility(View.VISIBLE);
                        headAdCountDownHandler.removeCallbacks(headAdCountDownRunnable);
                        headAdCountDownHandler.postDelayed(headAdCountDownRunnable, 1000L);
                    } else {
                        // Before the player holds a prepared source, start() loads the content
                        // URL; otherwise playback resumes where it stopped.
                        if (!videoView.isInPlaybackState()) {
                            start();
                        } else {
                            videoView.start();
                        }
                    }
                }
            }
        });
        // The flag flips after the audio call, so it reflects the new state.
        binding.imgSound.setOnClickListener(v -> {
            if (!isMute.get()) {
                VideoVoiceManager.getInstance(context).muteAudio();
            } else {
                VideoVoiceManager.getInstance(context).unmuteAudio();
            }
            isMute.set(!isMute.get());
        });
        binding.imgVideoFull.setOnClickListener(v -> {
            if (onVideoConfigurationChanged != null) {
                onVideoConfigurationChanged.onVideoConfigurationChanged();
            }
        });
        // Returning true consumes every touch, so this view never responds to dragging.
        binding.videoSeek.setOnTouchListener((v, event) -> true);
        // Audio starts unmuted to match the initial isMute value of false.
        VideoVoiceManager.getInstance(context).unmuteAudio();
    }

    /**
     * True only while a head ad item with a non-empty video URL remains; closeHeadAd nulls the
     * item, and from then on every caller takes the content path.
     */
    private boolean havaHeadAd() {
        return headAdItem != null && !TextUtils.isEmpty(headAdItem.getVideoUrl());
    }

    private void initVideoView() {
        // The player reports (total, current); setProgress takes them in the opposite order.
        videoView.addOnDurationListener((total, current) -> setProgress(current, total));
        videoView.addOnStatusChangeListener(curState -> {
            // preparing, prepared and playing count as active playback
            boolean isActive = curState == IjkVideoView.STATE_PREPARING || curState == IjkVideoView.STATE_PREPARED || curState == IjkVideoView.STATE_PLAYING;
            if (isActive) {
                // The thumbnail loaded in setVideoData is hidden once playback becomes active and
                // is not shown again here.
                binding.videoThem.setVisibility(GONE);
                autoHideControl();
            }
            isPlaying.set(isActive);
        });
        videoView.setOnCompletionListener(mp -> {
            // When the head ad finishes, closing it starts the content at once.
            if (havaHeadAd()) {
                closeHeadAd();
            } else {
                isHideControl.set(true);
            }

        });
        // The error handler's return value comes from showPlayErrorDialog, which always returns
        // true.
        videoView.setOnErrorListener((mp, what, extra) -> showPlayErrorDialog());
        videoView.setOnTouchListener((v, event) -> {
            if (havaHeadAd()) {
                IAdService iAdService = ModuleContext.getInstance().getServiceInstanceByType(IAdService.class);
                // While a head ad is pending, a touch on the video counts as an ad click, with the
                // item id passed twice, and opens its link if one is set.
                iAdService.onAdClick(headAdItem.getId(), headAdItem.getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS);
                if (!TextUtils.isEmpty(headAdItem.getLink_url())) {
                    new NewsDetailHelper(context).gotoWebUrl(new ShareContent(), headAdItem.getLink_url());
                }
            } else {
                if (isHideControl.get()) {
                    isHideControl.set(false);
                } else {
                    isHideControl.set(true);
                    autoHideControl();
                }
            }
            // Returning false leaves the event unconsumed.
            return false;
        });
    }

    /**
     * Removing first keeps only the newest request, so repeated calls push the 3-second run
     * further out rather than stacking runs.
     */
    private void autoHideControl() {
        hideControlHandler.removeCallbacks(hideControlRunnable);
        hideControlHandler.postDelayed(hideControlRunnable, 3000);
    }

    private void seekTo(long current) {
        // Narrowed to int for the player's seekTo.
        videoView.seekTo((int) current);
    }

    private void setProgress(long realCurrent, long totalDuration) {
        // A report with both values at or below zero carries nothing and is dropped before
        // totalDuration is touched.
        if (realCurrent<=0&&totalDuration<=0){
            return;
        }
        this.totalDuration = totalDuration;
        if (seekIsDragged) {
            return;
        }
        if (totalDuration > 0) {
            // Percent of the whole, e.g. current 30000 and total 120000 give 30000 * 100 / 120000
            // = 25.
            progress.set((int) (((realCurrent) * 100) * 1.0f / totalDuration));
        }
        currentTime.set(realCurrent);
        totalTime.set(totalDuration);
    }

    /**
     * A null entry is ignored; the entry is kept for start().
     */
    public void setVideoData(ContentCmsInfoEntry cmsInfoEntry) {
        if (cmsInfoEntry != null) {
            this.cmsInfoEntry = cmsInfoEntry;
            if (cmsInfoEntry.getThumbnail_urls() != null && !cmsInfoEntry.getThumbnail_urls().isEmpty()) {
                ImageManager.getImageLoader().loadImage(binding.videoThem, cmsInfoEntry.getThumbnail_urls().get(0));
            }
            initAd(cmsInfoEntry);
        }
    }

    /**
     * Only the first video group is read. Its duration is in seconds, e.g. 95 becomes 95000 ms and
     * shows "00:00/01:35".
     */
    private void initAd(ContentCmsInfoEntry cmsInfoEntry) {
        List<ContentCmsInfoEntry.VideosBean> videoGroups = cmsInfoEntry.getVideoGroups();
        if (!CollectionUtil.isEmpty(videoGroups)) {
            if (videoGroups.get(0) != null) {
                binding.textCurrentDuration.setText(getVideoShowTime(0, videoGroups.get(0).getDuration() * 1000L));
                if (videoGroups.get(0).getPauseAd() != null && videoGroups.get(0).getPauseAd().getAd() != null) {
                    AdsEntry.AdItem adItem = videoGroups.get(0).getPauseAd().getAd();
                    if (adItem != null) {
                        // The pause ad waits for a pause.
                        isShowPauseAd = true;
                        binding.LlAdPause.setVisibility(View.GONE);
                        binding.imgAdPauseClose.setOnClickListener(v -> binding.LlAdPause.setVisibility(View.GONE));
                        ImageManager.getImageLoader().loadImage(binding.imgAdPause, adItem.getPicture_url());
                        binding.imgAdPause.setOnClickListener(v -> {
                            IAdService iAdService = ModuleContext.getInstance().getServiceInstanceByType(IAdService.class);
                            iAdService.onAdClick(adItem.getId(), adItem.getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS);
                            if (!TextUtils.isEmpty(adItem.getLink_url())) {
                                new NewsDetailHelper(context).gotoWebUrl(new ShareContent(), adItem.getLink_url());
                            }
                        });
                    }
                }
                if (videoGroups.get(0).getScriptAd() != null && videoGroups.get(0).getScriptAd().getAd() != null) {
                    AdsEntry.AdItem adItem = videoGroups.get(0).getScriptAd().getAd();
                    if (adItem != null) {
                        // Unlike the pause ad, the corner ad is visible as soon as the data
                        // arrives, until its close button is tapped.
                        binding.LlAdSubscript.setVisibility(View.VISIBLE);
                        binding.imgAdSubscriptClose.setOnClickListener(v -> binding.LlAdSubscript.setVisibility(View.GONE));
                        ImageManager.getImageLoader().loadImage(binding.imgAdSubscript, adItem.getPicture_url());
                        binding.imgAdSubscript.setOnClickListener(v -> {
                            IAdService iAdService = ModuleContext.getInstance().getServiceInstanceByType(IAdService.class);
                            iAdService.onAdClick(adItem.getId(), adItem.getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS);
                            if (!TextUtils.isEmpty(adItem.getLink_url())) {
                                new NewsDetailHelper(context).gotoWebUrl(new ShareContent(), adItem.getLink_url());
                            }
                        });
                    }
                }
                // Only the first head ad item is used, and only if the list is non-empty and that
                // item is not null.
                if (videoGroups.get(0).getHeaderFilmAd() != null && !CollectionUtil.isEmpty(videoGroups.get(0).getHeaderFilmAd().getAdItems()) && videoGroups.get(0).getHeaderFilmAd().getAdItems().get(0) != null) {
                    headAdItem = videoGroups.get(0).getHeaderFilmAd().getAdItems().get(0);
                    if (headAdItem != null) {
                        headAdSkipTime = videoGroups.get(0).getHeaderFilmAd().getSkip_time();
                        binding.closeAd.setText(headAdSkipTime + " 关闭广告");
                        // The runnable is not posted here; the first tick is posted by the play
                        // button once the ad starts.
                        headAdCountDownHandler = new Handler();
                        headAdCountDownRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroy) {
                                    return;
                                }
                                // A tick while not playing (the ad still preparing, or paused)
                                // does not decrement and looks again a second later.
                                if (videoView.isPlaying()) {
                                    // With skip_time 5, ticks while playing show 4, 3, 2, 1, 0 and
                                    // keep reposting; the next tick makes it -1, drops the number
                                    // from the label and stops.
                                    binding.closeAd.setText((--headAdSkipTime) + " 关闭广告");
                                    if (headAdSkipTime < 0) {
                                        binding.closeAd.setText("关闭广告");
                                        headAdCountDownHandler.removeCallbacks(headAdCountDownRunnable);
                                    } else {
                                        headAdCountDownHandler.postDelayed(this, 1000);
                                    }
                                } else {
                                    headAdCountDownHandler.postDelayed(this, 1000);
                                }
                            }
                        };
                        // Taps are ignored until the count reaches zero, so with skip_time 5
                        // closing works after about five playing seconds; with 0 it works at once.
                        binding.closeAd.setOnClickListener(v -> {
                            if (headAdSkipTime <= 0) {
                                closeHeadAd();
                            }
                        });
                        // The head ad's length replaces the content duration in the time text
                        // until progress reports arrive.
                        binding.textCurrentDuration.setText(getVideoShowTime(0, headAdItem.getDuration() * 1000));
                    }
                }

            }
        }
    }

    private void closeHeadAd() {
        // The content starts before headAdItem is cleared; once it is null, havaHeadAd is false
        // and later taps, completion and errors follow the content path.
        start();
        isHideControl.set(true);
        binding.closeAd.setVisibility(View.GONE);
        headAdItem = null;
    }

    /**
     * Returning true tells the player the error has been handled. A failed head ad is reloaded as
     * the content, with the ad closed.
     */
    private boolean showPlayErrorDialog() {
        // Both choices dismiss the dialog; only the confirm action restarts playback.
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("播放失败")
                .setMessage("是否重新加载？")
                .addAction(R.string.cancel, (dialog1, index) -> dialog1.dismiss())
                .addAction(R.string.ok, (dialog1, index) -> {
                    dialog1.dismiss();
                    if (havaHeadAd()) {
                        closeHeadAd();
                    } else {
                        start();
                    }
                })
                .show();
        return true;
    }

    public void start() {
        // Does nothing until setVideoData has stored an entry.
        if (cmsInfoEntry != null) {
            start(cmsInfoEntry.getUrl());
        }
    }


    private void start(String url) {
        // An empty URL shows a toast and leaves the player untouched.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("播放地址异常");
            return;
        }
        // Setting a new URI replaces whatever source was loaded, so this also switches from the
        // head ad to the content.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onPause() {
        // Pauses only when no head ad is pending.
        if (!havaHeadAd()) {
            videoView.pause();
        }
    }

    public void onDestroy() {
        isDestroy = true;
        videoView.stopPlayback();
    }

    /**
     * Formats both values as "mm:ss", or "hh:mm:ss" from one hour up; negative values become
     * "00:00".
     */
    public static String getVideoShowTime(long currentTime, long totalTime) {
        return getVideoTime(currentTime) + "/" + getVideoTime(totalTime);
    }

    private static String getVideoTime(long time) {
        if (time < 0) {
            return "00:00";
        }
        // Milliseconds to whole seconds, e.g. 3725000 gives 3725 s, so hour 1, minute 2, second 5,
        // shown as "01:02:05".
        int current = (int) (time / 1000);
        int second = current % 60;
        int minute = current / 60 % 60;
        int hour = current / 60 / 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update the text, as a preview of the target time; e.g. total 200000 and
        // progress 40 give 80000, shown as "01:20/03:20". Programmatic changes are left to
        // setProgress.
        if (fromUser) {
            binding.textCurrentDuration.setText(getVideoShowTime((long) (((totalDuration * progress) * 1.0f / 100)), totalTime.get()));
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Blocks setProgress from moving the bar under the finger.
        seekIsDragged = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekIsDragged = false;
        // With no known duration the release changes nothing; otherwise the bar percent maps back
        // to a position, e.g. 50 of 120000 seeks to 60000.
        if (totalDuration > 0) {
            seekTo((long) ((totalDuration * seekBar.getProgress() * 1.0f) / 100));
        }
    }


    /**
     * Only clears the flag so the icon matches; the audio itself is not touched here.
     */
    public void onVolumeUp() {
        isMute.set(false);
    }


    /**
     * The host reports the orientation so the bound full-screen button can match it.
     */
    public void setVideoFullBtnUi(boolean landscape) {
        isLandscape.set(landscape);
    }

    /**
     * Fired when the full-screen button is tapped; the listener decides what the change of
     * configuration does.
     */
    public interface OnVideoConfigurationChanged {
        void onVideoConfigurationChanged();
    }

    public void setOnVideoConfigurationChanged(OnVideoConfigurationChanged onVideoConfigurationChanged) {
        this.onVideoConfigurationChanged = onVideoConfigurationChanged;
    }
}
