/*
 * Holds four collaborators handed over together: an AppStateStore, an InstallationIdSource and two
 * raw javax.inject Providers. The constructor stores them in final fields without checking them,
 * so any of them may be null.
 */
package com.raldarel.gallery.photomanager;

import javax.inject.Provider;

public final class DependencyBundle {

    public final AppStateStore component;
    public final InstallationIdSource config;
    public final Provider primaryCache;
    public final Provider secondaryCache;

    public DependencyBundle(AppStateStore component,
                     InstallationIdSource config,
                     Provider primaryCache,
                     Provider secondaryCache) {
        this.component = component;
        this.config = config;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }
}
