package com.raldarel.gallery.photomanager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loader disk cache without a size limit: one file per image URI in cacheDir, or in
 * reserveCacheDir when cacheDir can't be made.
 */
public final class DiskCache {
    public final File cacheDir;
    public final File reserveCacheDir;
    public final DefaultHandler fileNameGenerator;

    public DiskCache(File reserveCacheDir, File cacheDir, DefaultHandler fileNameGenerator) {
        this.reserveCacheDir = reserveCacheDir;
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /** The cache file for imageUri; it may not exist yet. */
    public final File get(String imageUri) {
        File dir = cacheDir;
        // Falls back only when cacheDir neither exists nor can be made and the reserve exists or
        // can be made. Otherwise cacheDir is returned even if it could not be created.
        if (!dir.exists() && !dir.mkdirs() && reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileNameGenerator.generate(imageUri));
    }

    /** Copies the stream into imageUri's cache file; a partly written file is removed. */
    public final boolean save(String imageUri, InputStream stream, Object listener) throws IOException {
        File file = get(imageUri);
        // Written to a ".tmp" sibling first, so the file get(imageUri) names is never half
        // written.
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        boolean saved = false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp), 32768)) {
            byte[] buffer = new byte[32768];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            saved = true;
        } finally {
            // A failed rename counts as failure. On any failure, including an exception from read
            // or write, the tmp file is deleted before returning or rethrowing.
            if (saved && !tmp.renameTo(file)) {
                saved = false;
            }
            if (!saved) {
                tmp.delete();
            }
        }
        return saved;
    }
}
