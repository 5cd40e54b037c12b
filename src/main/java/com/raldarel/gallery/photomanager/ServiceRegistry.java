/*
 * Looks up services, service sets, providers and deferred provider handles, keyed either by class
 * or by ServiceKey.
 */
package com.raldarel.gallery.photomanager;

import java.util.Set;

public interface ServiceRegistry {

    Object getService(Class key);

    Object getService(ServiceKey key);

    Set getServiceSet(ServiceKey key);

    ServiceProvider getProvider(Class key);

    ProviderHandle getDeferred(ServiceKey key);

    ServiceProvider getProvider(ServiceKey key);
}
