/*
 * Answers config lookups through a delegate kept in an atomic reference, and returns NO_OP or
 * false while that reference is empty. The constructor casts the host to LazyValue and registers a
 * refresh listener built on this object. Any stored delegate must be a HierarchicalConfig, because
 * each lookup casts it to that type.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards calls to a delegate once one has been set; until then, returns defaults.
 */
public final class HierarchicalConfig implements Callback3 {

    public final ProviderHandle host;

    public final AtomicReference delegate = new AtomicReference(null);

    public HierarchicalConfig(ProviderHandle host) {
        this.host = host;

        ((LazyValue) host).addWaiter((new IndexedRefreshListener(this, 9)));
    }

    public static final ConfigValue NO_OP = new ConfigValue(null);

    public ConfigValue getConfig(String configId) {
        Callback3 delegate = (Callback3) this.delegate.get();
        // Reading the reference once means the null check and the call use the same delegate, even
        // if another thread swaps it in between.
        return delegate == null ? NO_OP : ((HierarchicalConfig) delegate).getConfig(configId);
    }

    public boolean isActive() {
        Callback3 delegate = (Callback3) this.delegate.get();
        return delegate != null && ((HierarchicalConfig) delegate).isActive();
    }

    public boolean hasFlag(String flagId) {
        Callback3 delegate = (Callback3) this.delegate.get();
        return delegate != null && ((HierarchicalConfig) delegate).hasFlag(flagId);
    }
}
