/*
 * Builds a BaseSpecHolder preset with the spec from DefaultSpecProvider.defaultSpec().
 */
package com.raldarel.gallery.photomanager;

public final class MediaFileOptions extends BaseSpecHolder {
    public MediaFileOptions() {
        super(DefaultSpecProvider.defaultSpec());
    }
}
