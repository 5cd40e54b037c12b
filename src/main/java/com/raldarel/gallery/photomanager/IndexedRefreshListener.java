package com.raldarel.gallery.photomanager;

/**
 * Handlers of an arriving component, picked by kind. Kind 9 makes the component the delegate of
 * a crash-report config.
 */
public final class IndexedRefreshListener implements ProviderHandler {
    public final Object owner;
    public final int kind;

    public IndexedRefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handle(ObjectProvider provider) {
        // Every kind, 9 or not, sets the delegate, so owner must be a HierarchicalConfig or the
        // cast throws.
        switch (kind) {
            case 9:
            default:
                ((HierarchicalConfig) owner).delegate.set(provider.get());
        }
    }
}
