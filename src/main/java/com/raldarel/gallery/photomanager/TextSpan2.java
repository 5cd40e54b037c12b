/*
 * Immutable record of a text span with start and end positions, its text and a level.
 */
package com.raldarel.gallery.photomanager;

public final class TextSpan2 {
    public final int end;
    public final int level;
    public final int start;
    public final String text;

    public TextSpan2(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        // The three-argument constructor marks the level as -1.
        this.level = -1;
    }

    /**
     * The argument order differs from the other constructor: positions come first here.
     */
    public TextSpan2(int start, int end, String text, int level) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.level = level;
    }
}
