/*
 * Fetches one piece of data for a loader in one of two modes fixed at construction. Type 0 decodes
 * the input string as a data URL into an InputStream. Any other type asks the FileOpener loader to
 * open the input File. Whatever loads is kept in data so that cleanup can close it later. Cancel
 * does nothing, and the source is always reported as LOCAL.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ModelDataFetcher implements DataFetcher2 {
    /**
     * Null until loadData succeeds; cleanup closes it only when it is set.
     */
    public Object data;
    public final int type;
    public final Object input;
    public final Object loader;

    public ModelDataFetcher(int type, Object input, Object loader) {
        this.type = type;
        this.input = input;
        this.loader = loader;
    }

    /**
     * Type 0 always yields InputStream; other types take the class the loader reports.
     */
    @Override
    public Class getDataClass() {
        switch (this.type) {
            case 0:
                return InputStream.class;
            default:
                return ((FileOpener) this.loader).getDataClass();
        }
    }

    /**
     * Errors while closing are swallowed, so cleanup never throws.
     */
    @Override
    public void cleanup() {
        switch (this.type) {
            case 0:
                // Type 0 closes data only once a load has produced it.
                if (this.data != null) {
                    try {
                        ((InputStream) this.data).close();
                    } catch (IOException e) {
                    }
                }
                return;
            default:
                if (this.data != null) {
                    try {
                        ((FileOpener) this.loader).close(this.data);
                    } catch (IOException e) {
                    }
                }
                return;
        }
    }

    /**
     * Failures go to the callback: an IllegalArgumentException from decoding, or a
     * FileNotFoundException from opening. Other exceptions are not caught here.
     */
    @Override
    public void loadData(Priority priority, DataCallback callback) {
        switch (this.type) {
            case 0:
                try {
                    this.data = DataUrlDecoder.decode((String) this.input);
                    callback.onDataReady(this.data);
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
                return;
            default:
                try {
                    this.data = ((FileOpener) this.loader).open((File) this.input);
                    callback.onDataReady(this.data);
                } catch (FileNotFoundException e) {
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }
}
