package com.raldarel.gallery.photomanager;

/**
 * Two handlers run one after the other (kind 3: the earlier waiters, then the new one).
 */
public final class HandlerPair implements ProviderHandler {
    public final int kind;
    public final ProviderHandler first;
    public final ProviderHandler second;

    public HandlerPair(int kind, ProviderHandler first, ProviderHandler second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(ObjectProvider provider) {
        // Order matters: first gets the provider before second; an exception in first means second
        // never runs.
        first.handle(provider);
        second.handle(provider);
    }
}
