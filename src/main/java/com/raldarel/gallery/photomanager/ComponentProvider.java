/*
 * Supplies one dependency per instance. The index fixed at construction decides, on each get()
 * call, whether to return a field of the shared DependencyBundle or a process-wide singleton.
 * Every returned value first goes through NullChecks.checkNotNull. get() creates nothing itself,
 * so repeated calls return whatever the bundle field or getInstance() holds at that moment.
 */
package com.raldarel.gallery.photomanager;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

/**
 * The index picks the dependency: 0 RemoteConfig, 1 AppStateStore, 2 InstallationIdSource, 3
 * primaryCache, 4 RemoteConfigManager, 5 SessionManager, any other secondaryCache.
 */
public final class ComponentProvider implements Provider {

    public final int index;
    public final DependencyBundle module;

    /**
     * The index is not range-checked; any value outside 0 to 5 falls to the secondaryCache branch.
     */
    public ComponentProvider(DependencyBundle dependencyBundle, int n) {
        this.index = n;
        this.module = dependencyBundle;
    }

    @Override
    public final Object get() {
        int n = this.index;
        DependencyBundle dependencyBundle = this.module;
        switch (n) {
            case 0: {
                // Calling getClass dereferences the bundle, so a null module throws here even
                // though the value comes from the static RemoteConfig.getInstance().
                dependencyBundle.getClass();
                RemoteConfig settings = RemoteConfig.getInstance();
                NullChecks.checkNotNull(settings);
                return settings;
            }
            case 1: {
                AppStateStore component = dependencyBundle.component;
                NullChecks.checkNotNull(component);
                return component;
            }
            case 2: {
                InstallationIdSource config = dependencyBundle.config;
                NullChecks.checkNotNull(config);
                return config;
            }
            case 3: {
                Provider cache;
                // Inside case 3, n is always 3, so the inner switch always yields primaryCache and
                // its default branch is never taken.
                switch (n) {
                    case 3:
                        cache = dependencyBundle.primaryCache;
                        NullChecks.checkNotNull(cache);
                        break;
                    default:
                        cache = dependencyBundle.secondaryCache;
                        NullChecks.checkNotNull(cache);
                        break;
                }
                return cache;
            }
            case 4: {
                dependencyBundle.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                NullChecks.checkNotNull(instance);
                return instance;
            }
            case 5: {
                dependencyBundle.getClass();
                SessionManager instance = SessionManager.getInstance();
                NullChecks.checkNotNull(instance);
                return instance;
            }
            default: {
                Provider cache;
                // Case 3 is handled above, so n here is never 3 and the inner switch always yields
                // secondaryCache; for example, index 6 or -1 both return secondaryCache.
                switch (n) {
                    case 3:
                        cache = dependencyBundle.primaryCache;
                        NullChecks.checkNotNull(cache);
                        break;
                    default:
                        cache = dependencyBundle.secondaryCache;
                        NullChecks.checkNotNull(cache);
                        break;
                }
                return cache;
            }
        }
    }
}
