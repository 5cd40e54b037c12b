/*
 * Loads the whole file synchronously in loadData and hands the buffer, or the IOException, to the
 * callback; cleanup and cancel do nothing since nothing stays open after loading.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Loads a file as a ByteBuffer (memory-mapped, read only).
 */
public final class FileFetcherFactory implements DataFetcher2 {
    public final File file;

    public FileFetcherFactory(File file) {
        this.file = file;
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            // load() pages the mapping into memory now; the mapped buffer stays valid after
            // try-with-resources closes the channel and file, as mappings outlive their channel.
            ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
            dataCallback.onDataReady(buffer);
        } catch (IOException e) {
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }
}
