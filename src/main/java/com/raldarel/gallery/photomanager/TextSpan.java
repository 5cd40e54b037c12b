/*
 * Holds an immutable position and length, with EMPTY as a shared zero-length span at position 0,
 * and toString printing the class's simple name followed by both values.
 */
package com.raldarel.gallery.photomanager;

public final class TextSpan {

    public static final TextSpan EMPTY = new TextSpan(0, 0);

    public final int position;
    public final int length;

    public TextSpan(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        return WindowUtils2.appendValue(new StringBuilder().append(TextSpan.class.getSimpleName()).append("[position = ")
                .append(this.position).append(", length = "), this.length, "]");
    }
}
