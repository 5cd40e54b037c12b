package com.raldarel.gallery.photomanager;

/**
 * The one provider JsonUtils.loadProviders lists: it makes a service of the asked class through
 * the class's no-argument constructor, when the service is first got. Extras are not used.
 */
public final class DefaultServiceProvider implements ServiceProvider {
    @Override
    public ProvidedService getService(Class serviceClass) {
        return getServiceWithParams(serviceClass, null);
    }

    @Override
    public ProvidedService getServiceWithParams(Class serviceClass, ServiceExtras extras) {
        // Nothing is built until the returned service is asked for its instance, and each ask
        // builds a new one.
        return () -> {
            try {
                // A private or throwing constructor fails as a ReflectiveOperationException, which
                // is reported as IllegalStateException.
                return serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
            }
        };
    }
}
