/*
 * Holds data binding ids: each constant names a layout variable or bindable property. It is passed
 * to setVariable or notifyPropertyChanged so the binding knows which expression to update.
 */
package com.norrenia.core;

public class BR {
  /**
   * Id 0 is the data binding value that means every property changed at once.
   */
  public static final int _all = 0;

  public static final int currentTime = 1;

  public static final int cmsContent = 2;

  public static final int liveInfo = 3;

  public static final int isPlaying = 4;

  public static final int isLandscape = 5;

  public static final int isMute = 6;

  public static final int isStick = 7;

  public static final int totalTime = 8;

  public static final int cmsInfo = 9;

  public static final int progress = 10;

  public static final int viewModel = 11;

  public static final int isHideControl = 12;

  public static final int quickWordsAdapter = 13;

  public static final int adapter = 14;

  public static final int notEndingAdapter = 15;

  public static final int listener = 16;

  public static final int recommendAdapter = 17;

  public static final int messageAdapter = 18;

  public static final int model = 19;

  public static final int liveBackAdapter = 20;

  public static final int conditionListDialog = 21;

  public static final int userInfo = 22;

  /**
   * This is the id of a binding variable named R, not the resource class.
   */
  public static final int R = 23;
}
