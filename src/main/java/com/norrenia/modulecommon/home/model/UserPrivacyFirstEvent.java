package com.norrenia.modulecommon.home.model;

/**
 * Posted on RxBus when the user accepts the privacy notice for the first time.
 */
public class UserPrivacyFirstEvent {
}
