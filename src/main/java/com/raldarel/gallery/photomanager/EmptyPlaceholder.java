/*
 * Adds no members of its own and exposes one shared instance as INSTANCE.
 */
package com.raldarel.gallery.photomanager;

public final class EmptyPlaceholder extends ViewModelCreationExtras {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();
}
