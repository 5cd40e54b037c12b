/*
 * Holds, in final fields, a text string with its offset and length, together with the LoadListener
 * that owns it.
 */
package com.raldarel.gallery.photomanager;

public final class TextRange implements RangeEntry {

    public final LoadListener owner;
    public final int offset;
    public final int length;
    public final String text;

    public TextRange(LoadListener owner, int offset, int length, String text) {
        this.owner = owner;
        this.offset = offset;
        this.length = length;
        this.text = text;
    }
}
