/*
 * Pairs a supplied MessageDigest with its own ProviderState, which getState returns as the same
 * object on every call.
 */
package com.raldarel.gallery.photomanager;

import java.security.MessageDigest;

public final class DigestProvider implements StateProvider {
    public final ProviderState state = new ProviderState();
    public final MessageDigest digest;

    public DigestProvider(MessageDigest messageDigest) {
        digest = messageDigest;
    }

    @Override
    public final ProviderState getState() {
        return this.state;
    }

}
