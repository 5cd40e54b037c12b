/*
 * Keeps a size-capped text log in a QueueFile on disk, one timestamped line per entry. append
 * opens the queue lazily, flattens and trims each message, then drops the oldest entries until the
 * stored bytes fit the limit. read opens it the same way and copies the stored bytes out as UTF-8
 * text. I/O errors are swallowed, so a store that cannot open its file ignores appends and read
 * returns null.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class TextFileStore implements Store {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public QueueFile journal;
    /**
     * Limit of 65536 bytes; each message is also capped at a quarter of it.
     */
    public final int maxBytes;
    public final File file;

    public TextFileStore(File file) {
        this.file = file;
        this.maxBytes = 64*1024;
    }

    /**
     * Nulls the journal so the next append or read reopens it.
     */
    @Override public final void close() {
        IoUtils.closeQuietly(journal);
        journal = null;
    }

    /** Closes the log and deletes its file. */
    @Override public final void clearAll() {
        close();
        file.delete();
    }

    /**
     * Returns null when the file is missing or cannot be opened.
     */
    @Override public final String read() {
        byte[] data = readEverything();
        return data != null ? new String(data, UTF8) : null;
    }

    @Override public final void append(String str, long time) {
        if (journal == null) {
            getStore();
        }
        // A 20000-character message keeps only its last 16384 characters, prefixed with "...".
        int maxLength = maxBytes / 4;
        if (journal != null) {
            try {
                if (str == null) { str = "null"; }
                if (str.length() > maxLength) {
                    str = "..." + str.substring(str.length() - maxLength);
                }
                str = str.replaceAll("\r", " ").replaceAll("\n", " ");
                // Each line holds the time, a space, the message and the platform line separator.
                String output = String.format(Locale.US, "%d %s%n", time, str);
                journal.add(output.getBytes(UTF8));

                // drop the oldest entries until the journal fits the size limit
                while(!journal.isEmpty() && journal.usedBytes() > maxBytes) {
                    journal.remove();
                }
            } catch (IOException ignored) { }
        }
    }

    /**
     * On IOException journal stays null, which callers treat as no store.
     */
    private void getStore() {
        try {
            journal = new QueueFile(file);
        } catch (IOException ignored) {
        }
    }

    private byte[] readEverything() {
        File testFile = file;
        final ReadResult readResults;
        if (testFile.exists()) {
            if (journal == null) { getStore(); }
            if (journal != null) {
                final int[] count = {0};
                // The buffer is sized to the used bytes; count[0] is filled through ChunkReader
                // and passed on as the valid length.
                final byte[] bytes = new byte[journal.usedBytes()];
                try {
                    journal.forEach(new ChunkReader(this, bytes, count, 20));
                } catch (IOException ignored) { }
                readResults = new ReadResult(bytes, count[0]);
            } else {
                readResults = null;
            }
        } else {
            readResults = null;
        }
        return copyBytes(readResults);
    }

    /**
     * Trims the buffer to the valid length, or returns null when nothing was read.
     */
    private byte[] copyBytes(ReadResult readResult) {
        byte[] result;
        if (readResult == null) {
            result = null;
        } else {
            result = new byte[readResult.length];
            System.arraycopy((byte[]) readResult.data, 0, result, 0, readResult.length);
        }
        return result;
    }
}
