/*
 * Filter adding no behavior of its own, shared through one static instance.
 */
package com.raldarel.gallery.photomanager;

public final class PassthroughFilter extends FilterBase {
    public static final PassthroughFilter INSTANCE = new PassthroughFilter();
}
