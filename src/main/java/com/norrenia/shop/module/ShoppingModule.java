package com.norrenia.shop.module;

import com.norrenia.modulehub.BaseModule;

/**
 * This module offers no service to the others in this build.
 */
public class ShoppingModule extends BaseModule {
}
