package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * Streaming JSON reader of the animation parsers, on top of android.util.JsonReader. peek()
 * gives the next token as a code: 1 begin array, 2 end array, 3 begin object, 4 end object,
 * 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end of document. selectName matches the next
 * name against a set of expected names.
 */
public final class JsonReader implements Closeable {
    private final android.util.JsonReader in;
    /**
     * selectName reads the name even when it does not match; skipName right after it then has
     * nothing left to skip.
     */
    private boolean unmatchedName;

    public JsonReader(Reader reader) {
        this.in = new android.util.JsonReader(reader);
    }

    public int peek() throws IOException {
        // Depends on android.util.JsonToken listing its constants in the order of the codes above,
        // BEGIN_ARRAY first and END_DOCUMENT tenth.
        return in.peek().ordinal() + 1;
    }

    public void beginArray() throws IOException {
        in.beginArray();
    }

    public void endArray() throws IOException {
        in.endArray();
    }

    public void beginObject() throws IOException {
        in.beginObject();
    }

    public void endObject() throws IOException {
        in.endObject();
    }

    public boolean hasNext() throws IOException {
        return in.hasNext();
    }

    public String nextName() throws IOException {
        return in.nextName();
    }

    /** The index of the next name in options, or -1 (then skipName passes over it). */
    public int selectName(JsonReaderOptions options) throws IOException {
        // Cleared first, so a flag left over from an earlier miss cannot make skipName skip
        // nothing.
        unmatchedName = false;
        String name = in.nextName();
        // The first exact match wins, with case counted.
        for (int i = 0; i < options.names.length; i++) {
            if (options.names[i].equals(name)) {
                return i;
            }
        }
        unmatchedName = true;
        return -1;
    }

    public void skipName() throws IOException {
        // selectName already read this name; reading again would take the value as a name.
        if (unmatchedName) {
            unmatchedName = false;
        } else {
            // Otherwise the name is still unread, so it is read and dropped here.
            in.nextName();
        }
    }

    public void skipValue() throws IOException {
        // Skipping a value means any unmatched name before it has been dealt with.
        unmatchedName = false;
        in.skipValue();
    }

    public String nextString() throws IOException {
        return in.nextString();
    }

    public boolean nextBoolean() throws IOException {
        return in.nextBoolean();
    }

    public double nextDouble() throws IOException {
        return in.nextDouble();
    }

    public int nextInt() throws IOException {
        return in.nextInt();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
