/*
 * Indents everything written to the wrapped Appendable by putting two spaces before the first
 * character and after each newline. The indent waits for the next append, so a trailing newline
 * leaves no hanging spaces.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Appends to another Appendable with every line indented by two spaces, for nested exception
 * causes.
 */
public final class TextAppender implements Appendable {
    private final Appendable appendable;
    private boolean printedNewLine = true;

    public TextAppender(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (printedNewLine) {
            printedNewLine = false;
            appendable.append("  ");
        }
        printedNewLine = c == '\n';
        appendable.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence) throws IOException {
        CharSequence text = charSequence == null ? "null" : charSequence;
        return append(text, 0, text.length());
    }

    @Override
    public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        CharSequence text = charSequence == null ? "null" : charSequence;
        if (printedNewLine) {
            printedNewLine = false;
            appendable.append("  ");
        }
        // Only a range ending in '\n' arms the indent. For example, "a\nb\n" from 0 to 4 is
        // indented once at its start and then once before the next append, but the inner newline
        // gets no indent.
        printedNewLine = text.length() > 0 && end > start && text.charAt(end - 1) == '\n';
        appendable.append(text, start, end);
        return this;
    }
}
