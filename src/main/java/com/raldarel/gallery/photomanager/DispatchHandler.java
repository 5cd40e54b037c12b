package com.raldarel.gallery.photomanager;

/**
 * Handlers picked by kind. Kind 8 is the handler of no waiters: it does nothing.
 */
public final class DispatchHandler implements ProviderHandler {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for every kind, not only 8.
     */
    @Override
    public void handle(ObjectProvider provider) {
    }
}
