package com.norrenia.coupon.module;

import com.norrenia.modulehub.BaseModule;

/**
 * This module offers no service to the others in this build.
 */
public class CouponModule extends BaseModule {
}
