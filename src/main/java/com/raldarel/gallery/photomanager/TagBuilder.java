package com.raldarel.gallery.photomanager;

/**
 * The protobuf tag a field is written under.
 */
public final class TagBuilder {
    /**
     * Starts at 0; callers set it after create().
     */
    public int tag;

    public static TagBuilder create() {
        return new TagBuilder();
    }
}
