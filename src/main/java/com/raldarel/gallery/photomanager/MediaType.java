/*
 * Represents a media type whose identity is only its type string: equals, hashCode and toString
 * use type alone and ignore subtype and parameters. resolveCharset scans the name/value parameter
 * array for a charset entry and falls back to a caller-supplied charset.
 */
package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;

public final class MediaType {
    public final String type;
    public final String subtype;
    public final String[] parameters;

    public MediaType(String mediaType, String subtype, String secondaryType, String[] parameters) {
        NullChecks.checkNotNull(mediaType, "mediaType");
        this.type = mediaType;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    // Parameters are stored as name/value pairs; returns the "charset" value or the given default.
    public final Charset resolveCharset(Charset charset) {
        // lastIndex is the last even index up to length minus one: with 6 parameters, length is 5,
        // lastIndex is 4, and i visits 0, 2 and 4, reading values at 1, 3 and 5.
        int length = this.parameters.length - 1;
        int lastIndex = CollectionHelper.getProgressionLastElement(0, length, 2);
        String str = null;
        for (int i = 0; i <= lastIndex; i += 2) {
            if (StringUtils.equals(this.parameters[i], "charset")) {
                str = this.parameters[i + 1];
                // The first charset entry wins.
                break;
            }
        }
        if (str == null) {
            return charset;
        }
        // Both illegal and unsupported charset names are IllegalArgumentException subclasses, so a
        // bad name returns the default.
        try {
            return Charset.forName(str);
        } catch (IllegalArgumentException unused) {
            return charset;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MediaType) && NullChecks.areEqual(((MediaType) obj).type, this.type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type;
    }
}
