/*
 * Immutable pair of a tag and a message. The tag is null-checked on construction, while the
 * message may be null.
 */
package com.raldarel.gallery.photomanager;

public final class TaggedText {
    public final String tag;
    public final String message;

    public TaggedText(String tag, String message) {
        NullChecks.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.message = message;
    }
}
