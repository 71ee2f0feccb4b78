package com.norrenia.community.module;

import com.norrenia.modulehub.BaseModule;

/**
 * This module offers no service to the others in this build.
 */
public class CommunityModule extends BaseModule {
}
