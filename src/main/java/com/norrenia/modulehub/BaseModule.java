package com.norrenia.modulehub;

/**
 * A module of the app, named by class in ModulizedApplication.registerModules. It registers the
 * services its package offers.
 */
public abstract class BaseModule {
    public void onCreate(ModuleContext context) {
    }
}
