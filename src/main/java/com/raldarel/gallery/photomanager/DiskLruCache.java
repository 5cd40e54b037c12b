package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A size-bounded cache of one file per key in a directory. An edit writes a temporary file that a
 * successful completeEdit renames into place; past maxSize the least recently used files go.
 */
public final class DiskLruCache {
    public final File directory;
    public final long maxSize;
    /**
     * Keys with an open editor; at most one edit per key at a time.
     */
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, long maxSize) throws IOException {
        // An existing directory is kept. When one can't be made, for instance because a file has
        // that name, open throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create cache directory " + directory);
        }
        return new DiskLruCache(directory, maxSize);
    }

    /** The entry of the key (a DiskCacheWrapper in its entry role), or null when there is none. */
    public synchronized DiskCacheWrapper get(String key) {
        // Entries live as "<key>.0" and edits write "<key>.0.tmp". Example: key "abc" is read from
        // abc.0.
        File file = new File(this.directory, key + ".0");
        if (!file.isFile()) {
            return null;
        }
        // Touching the file marks it most recently used, so trimToSize removes it last.
        file.setLastModified(System.currentTimeMillis());
        return new DiskCacheWrapper(this, key, file.lastModified(), new File[]{file}, new long[]{file.length()});
    }

    /** An editor for the key, or null while another edit of it is open. */
    public synchronized CacheEditor edit(String key) {
        // add is false while the key is already being edited, so a second editor is refused.
        if (!this.editing.add(key)) {
            return null;
        }
        return new CacheEditor(this, key);
    }

    File dirtyFile(String key) {
        return new File(this.directory, key + ".0.tmp");
    }

    /** Ends the edit: on success its file becomes the entry, else it is dropped. */
    public static void completeEdit(DiskLruCache cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            // Completing an edit twice, or one that was never opened, does nothing.
            if (!cache.editing.remove(editor.key)) {
                return;
            }
            File dirty = cache.dirtyFile(editor.key);
            if (success && dirty.isFile()) {
                File clean = new File(cache.directory, editor.key + ".0");
                // The old entry is deleted first because File.renameTo may fail when the target
                // exists.
                clean.delete();
                if (!dirty.renameTo(clean)) {
                    throw new IOException("Cannot commit " + clean);
                }
                cache.trimToSize();
            } else {
                dirty.delete();
            }
        }
    }

    private void trimToSize() {
        // Only ".0" entries count; open ".tmp" edits are not part of the size.
        File[] files = this.directory.listFiles((dir, name) -> name.endsWith(".0"));
        if (files == null) {
            return;
        }
        List<File> entries = new ArrayList<>(java.util.Arrays.asList(files));
        entries.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File file : entries) {
            size += file.length();
        }
        // Deletes the least recently modified first until the total is at or under maxSize.
        // Example: maxSize 100 with an older 60 and a newer 70 totals 130, so the 60 goes and 70
        // is left.
        for (int i = 0; size > this.maxSize && i < entries.size(); i++) {
            size -= entries.get(i).length();
            entries.get(i).delete();
        }
    }
}
