/*
 * Wraps a FragmentListener payload with an enabled flag the constructor always sets to true.
 */
package com.raldarel.gallery.photomanager;

public final class PayloadHolder {
    public final FragmentListener payload;
    public final boolean enabled;

    public PayloadHolder(FragmentListener payload) {
        this.payload = payload;
        enabled = true;
    }
}
