package com.norrenia.lzcms.liveroom.module;

import com.norrenia.modulehub.BaseModule;

/**
 * The live room module.
 */
public class LiveRoomModule extends BaseModule {
}
