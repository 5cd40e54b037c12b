/*
 * Spec holder built from whatever DefaultSpecs.create() returns; it has no state of its own.
 */
package com.raldarel.gallery.photomanager;

public final class DefaultSettings extends BaseSpecHolder {
    public DefaultSettings() {
        super(DefaultSpecs.create());
    }
}
