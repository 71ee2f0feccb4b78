/*
 * Keeps one app-wide map from service interface class to the service registered under it.
 * ModulizedApplication calls init with the module class names; init empties the map, creates each
 * module through its no-argument constructor and calls its onCreate, which calls registerService.
 * Lookups therefore find services only after init has run.
 */
package com.norrenia.modulehub;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the modules and holds the services they register, looked up by their interface type.
 */
public class ModuleContext {
    private static final ModuleContext instance = new ModuleContext();
    private final Map<Class<?>, BaseService> services = new HashMap<>();
    private Context context;

    public static ModuleContext getInstance() {
        return instance;
    }

    void init(Context context, List<String> moduleNames) {
        this.context = context;
        services.clear();
        for (String name : moduleNames) {
            try {
                ((BaseModule) Class.forName(name).getDeclaredConstructor().newInstance()).onCreate(this);
            } catch (ReflectiveOperationException e) {
                // A name with no loadable class or no-argument constructor ends init with
                // IllegalStateException, and modules named after it are not created.
                throw new IllegalStateException("module " + name, e);
            }
        }
    }

    public <T extends BaseService> void registerService(Class<T> type, T service) {
        services.put(type, service);
        // The service gets the context stored by init, so a registration made before init passes
        // it null.
        service.init(context);
    }

    public <T> T getServiceInstanceByType(Class<T> type) {
        return type.cast(services.get(type));
    }
}
