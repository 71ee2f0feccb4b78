package com.norrenia.modulehub;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the modules and the services they register, looked up by their interface type.
 */
public class ModuleContext {
    private static final ModuleContext instance = new ModuleContext();
    private final Map<Class<?>, BaseService> services = new HashMap<>();
    private final List<BaseModule> modules = new ArrayList<>();
    private Context context;

    public static ModuleContext getInstance() {
        return instance;
    }

    void init(Context context, List<String> moduleNames) {
        this.context = context;
        services.clear();
        modules.clear();
        for (String name : moduleNames) {
            try {
                BaseModule module = (BaseModule) Class.forName(name).getDeclaredConstructor().newInstance();
                modules.add(module);
                module.onCreate(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module " + name, e);
            }
        }
    }

    public <T extends BaseService> void registerService(Class<T> type, T service) {
        services.put(type, service);
        service.init(context);
    }

    public <T> T getServiceInstanceByType(Class<T> type) {
        return type.cast(services.get(type));
    }

    public List<BaseModule> getModules() {
        return modules;
    }
}
