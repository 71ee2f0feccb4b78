/*
 * Declares the views and the seven observable variables of the detail video layout, plus the
 * static ways to get its binding. The generated LayoutCmsDetailVideoBindingImpl fills these fields
 * and implements the setters. A caller inflates or binds, then hands each ObservableBoolean,
 * ObservableLong or ObservableInt to its setter. After that, changing an observable's value
 * updates the views without calling the setter again. The player, the cover and the ad views are
 * exposed only for code to drive directly; no variable is bound to them.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;
import com.norrenia.videoijkplayer.media.IjkVideoView;

/**
 * Binding for the detail screen's video player: the player, its cover, the control bar (play,
 * time, seek bar, sound, full screen) shown while isHideControl is true, the thin progress bar
 * shown otherwise, and the pause, corner and pre-roll ads.
 */
public abstract class LayoutCmsDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LlAdPause;

  @NonNull
  public final LinearLayout LlAdSubscript;

  @NonNull
  public final TextView closeAd;

  /**
   * Found by id only; the binding never sets anything on the player.
   */
  @NonNull
  public final IjkVideoView ijkVideo;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final ImageView imgAdPause;

  @NonNull
  public final ImageView imgAdPauseClose;

  @NonNull
  public final ImageView imgAdSubscript;

  @NonNull
  public final ImageView imgAdSubscriptClose;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVideoFull;

  /**
   * Bound to the same progress value as videoSeek.
   */
  @NonNull
  public final SeekBar seekVideoProgress;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final ImageView videoThem;

  /**
   * Shown instead of the control bar while isHideControl is false.
   */
  @NonNull
  public final SeekBar videoSeek;

  /**
   * Each variable field is null until its setter runs; the subclass then reads a null one as false
   * or 0.
   */
  @Bindable
  protected ObservableBoolean mIsLandscape;

  @Bindable
  protected ObservableBoolean mIsMute;

  @Bindable
  protected ObservableBoolean mIsHideControl;

  @Bindable
  protected ObservableBoolean mIsPlaying;

  /**
   * currentTime and totalTime are turned into one text together, so a change in either rebuilds
   * it.
   */
  @Bindable
  protected ObservableLong mCurrentTime;

  @Bindable
  protected ObservableLong mTotalTime;

  @Bindable
  protected ObservableInt mProgress;

  /**
   * The subclass passes 7 here, one local field per observable variable, so each can be watched
   * for changes.
   */
  protected LayoutCmsDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LlAdPause, LinearLayout LlAdSubscript, TextView closeAd, IjkVideoView ijkVideo,
      ImageView imageVideoPlay, ImageView imgAdPause, ImageView imgAdPauseClose,
      ImageView imgAdSubscript, ImageView imgAdSubscriptClose, ImageView imgSound,
      ImageView imgVideoFull, SeekBar seekVideoProgress, TextView textCurrentDuration,
      ImageView videoThem, SeekBar videoSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LlAdPause = LlAdPause;
    this.LlAdSubscript = LlAdSubscript;
    this.closeAd = closeAd;
    this.ijkVideo = ijkVideo;
    this.imageVideoPlay = imageVideoPlay;
    this.imgAdPause = imgAdPause;
    this.imgAdPauseClose = imgAdPauseClose;
    this.imgAdSubscript = imgAdSubscript;
    this.imgAdSubscriptClose = imgAdSubscriptClose;
    this.imgSound = imgSound;
    this.imgVideoFull = imgVideoFull;
    this.seekVideoProgress = seekVideoProgress;
    this.textCurrentDuration = textCurrentDuration;
    this.videoThem = videoThem;
    this.videoSeek = videoSeek;
  }

  /**
   * Each setter replaces the watched object, not its value; passing null stops watching it, and
   * the views show the false or zero state.
   */
  public abstract void setIsLandscape(@Nullable ObservableBoolean isLandscape);

  public abstract void setIsMute(@Nullable ObservableBoolean isMute);

  public abstract void setIsHideControl(@Nullable ObservableBoolean isHideControl);

  public abstract void setIsPlaying(@Nullable ObservableBoolean isPlaying);

  public abstract void setCurrentTime(@Nullable ObservableLong currentTime);

  public abstract void setTotalTime(@Nullable ObservableLong totalTime);

  public abstract void setProgress(@Nullable ObservableInt progress);

  @NonNull
  public static LayoutCmsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false the root is only used for
    // layout parameters.
    return ViewDataBinding.<LayoutCmsDetailVideoBinding>inflateInternal(inflater, R.layout.layout_cms_detail_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from layout_cms_detail_video.
   */
  public static LayoutCmsDetailVideoBinding bind(@NonNull View view) {
    return (LayoutCmsDetailVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_cms_detail_video);
  }
}
