package com.raldarel.gallery.photomanager;

import java.util.Locale;

/**
 * The kind of content a {@link StreamOpener} is asked for, named by a string. The first two kinds
 * name no stream of bytes (nothing, a directory); the others do.
 */
public enum ContentKind {
    NONE,
    DIRECTORY,
    FILE,
    ASSET,
    URI;

    /** The kind with this name, in any letter case. */
    public static ContentKind parse(String name) {
        // Throws IllegalArgumentException for an unknown name. Locale.ROOT keeps the case mapping
        // the same in every locale.
        return valueOf(name.toUpperCase(Locale.ROOT));
    }
}
