/*
 * Runs component initializers named in manifest metadata, each at most once, with every dependency
 * created before the component that lists it. discoverInitializers collects the matching classes
 * and calls initialize on each. initialize recurses depth-first through dependencies(), tracks
 * components in progress to detect cycles, and caches each created result in initialized. Any
 * failure surfaces as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppInitializer
{

    /**
     * volatile plus the lock give double-checked creation, so there is one instance and other
     * threads see it fully constructed.
     */
    public static volatile AppInitializer instance = null;
    public static final Object lock = new Object();

    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each initializer class to the object its create returned. A class present here is never
     * instantiated again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        String str = appContext.getString(R.string.androidx_startup);

        try {
            if (metadata != null) {
                HashSet hashSet = new HashSet();
                Iterator keyIterator = metadata.keySet().iterator();
                while (keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    String value = metadata.getString(key, null);
                    // Only entries whose value matches the resource string count. The key is taken
                    // as a class name, and classes that do not implement Initializer are skipped.
                    if (str.equals(value)) {
                        Class clz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clz)) {
                            discovered.add(clz);
                        }
                    }
                }

                // One in-progress set serves the whole pass, and it is empty again after each
                // successful top-level initialize.
                Iterator discoveredIterator = discovered.iterator();
                while (discoveredIterator.hasNext()) {
                    Class item = (Class)discoveredIterator.next();
                    initialize(item, hashSet);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Example: A lists B in dependencies(). initialize(A) marks A in progress, constructs it,
     * finds B uninitialized and recurses, and B is created and cached. Then A.create runs and A is
     * cached. If B instead listed A, the nested call would find A in progress and throw
     * IllegalStateException, which reaches the caller wrapped in StartupException.
     */
    @SuppressWarnings("unchecked")
    public final <T> T initialize(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        Object created = null;
        boolean isTraceEnabled = androidx.tracing.Trace.isEnabled();

        try {
            if (isTraceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            } else {
                if (!initialized.containsKey(component)) {
                    initializing.add(component);

                    try {
                        // The class needs a no-argument constructor. Reflection failures, like any
                        // exception from dependencies or create, are wrapped in StartupException.
                        Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator dependencyIterator = dependencies.iterator();

                            while(true) {
                                Class dependency;
                                do {
                                    if (!dependencyIterator.hasNext()) {
                                        created = initializer.create(appContext);
                                        initializing.remove(component);
                                        initialized.put(component, created);
                                        return (T) created;
                                    }

                                    dependency = (Class)dependencyIterator.next();
                                } while(initialized.containsKey(dependency));

                                initialize(dependency, initializing);
                            }
                        } else {
                            created = initializer.create(appContext);
                            initializing.remove(component);
                            initialized.put(component, created);
                            return (T) created;
                        }
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    Object result = initialized.get(component);
                    return (T) result;
                }
            }
        } finally {
            Trace.endSection();
        }
    }
}
