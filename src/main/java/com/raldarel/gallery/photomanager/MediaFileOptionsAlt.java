/*
 * Builds a BaseSpecHolder preset with the spec from DefaultSpecProviderAlt.defaultSpec().
 */
package com.raldarel.gallery.photomanager;

public final class MediaFileOptionsAlt extends BaseSpecHolder {

    public MediaFileOptionsAlt() {
        super(DefaultSpecProviderAlt.defaultSpec());
    }
}
