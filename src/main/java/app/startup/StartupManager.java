package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

/**
 * Holds only the application context, so no activity or other short-lived context is kept alive by
 * the process-wide instance.
 */
public final class StartupManager {
    public static volatile StartupManager instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap initializedComponents;

    public StartupManager(Context context) {
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**
     * Double-checked locking. Because instance is volatile, a thread that sees it non-null also
     * sees the constructed fields.
     */
    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    // Initializes every component listed in the metadata bundle under the startup marker value.
    public final void discoverComponents(Bundle bundle) {
        String marker = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // Only keys whose value equals the marker string count. A class that is not an
                    // Initializer is skipped without notice. A missing class aborts
                    // everything with StartupException.
                    if (marker.equals(bundle.getString(key, null))) {
                        Class<Initializer> initializerType = Initializer.class;
                        Class candidate = Class.forName(key);
                        if (initializerType.isAssignableFrom(candidate)) {
                            discoveredClasses.add(candidate);
                        }
                    }
                }
                // discoveredClasses keeps earlier finds, so a later call walks them again. Those
                // already initialized come from the cache.
                for (Class clazz : (HashSet<Class>) discoveredClasses) {
                    initializeComponent(clazz, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    // Creates the component after its dependencies; the set of components in progress detects cycles.
    // Callers on other threads wait on lock, so a component is created once and the map stays whole.
    public final <T> T initializeComponent(Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        Object result;
        synchronized (lock) {
            try {
                if (tracing) {
                    Trace.beginSection(component.getSimpleName());
                }
                // For example, A depends on B and B depends on A: A is added, B is added, and the
                // request for A from inside B finds A in progress. In a nested call this exception
                // reaches the caller wrapped in StartupException by the outer catch.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                if (!initializedComponents.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Initializer<?> initializer =
                                (Initializer) component.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : (List<Class>) dependencies) {
                                if (!initializedComponents.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        result = initializer.create(this.appContext);
                        // Taken out of the in-progress set only after create succeeds, just before
                        // caching.
                        initializing.remove(component);
                        initializedComponents.put(component, result);
                    } catch (Throwable e) {
                        throw new StartupException(e);
                    }
                } else {
                    result = initializedComponents.get(component);
                }
            } finally {
                Trace.endSection();
            }
        }
        return (T) result;
    }
}
