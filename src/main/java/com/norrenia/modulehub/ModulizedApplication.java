package com.norrenia.modulehub;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application that joins the modules: beforeModuleContext runs first, then the modules named in
 * registerModules are created and register their services with the ModuleContext.
 */
public abstract class ModulizedApplication extends Application {
    private final List<String> moduleNames = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        beforeModuleContext();
        registerModules();
        ModuleContext.getInstance().init(this, moduleNames);
    }

    protected void registerModule(String moduleClassName) {
        moduleNames.add(moduleClassName);
    }

    protected abstract void registerModules();

    protected void beforeModuleContext() {
    }
}
