package com.norrenia.reportback.module;

import com.norrenia.modulehub.BaseModule;

/**
 * This module offers no service to the others in this build.
 */
public class ReportBackModule extends BaseModule {
}
