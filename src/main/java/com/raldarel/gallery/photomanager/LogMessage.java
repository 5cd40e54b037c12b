/*
 * Value object wrapping one content string, with equality, hashing and text form all derived from
 * that string.
 */
package com.raldarel.gallery.photomanager;

public final class LogMessage
extends AbstractBase {
    public final String content;

    public LogMessage(String string2) {
        this.content = string2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof AbstractBase) {
            String string = ((LogMessage)(AbstractBase)object).content;
            return this.content.equals(string);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps hashes equal whenever contents are equal, matching equals. A
        // null content throws NullPointerException here.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return WindowUtils2.buildString(new StringBuilder("Log{content="), this.content, "}");
    }
}
