/*
 * Contract for a loader that delivers data to a DataCallback at a given Priority. Callers can also
 * cancel it and clean it up.
 */
package com.raldarel.gallery.photomanager;

public interface DataFetcher2 {
    Class getDataClass();

    void cleanup();

    void loadData(Priority priority, DataCallback dataCallback);

    void cancel();

    DataOrigin getDataSource();
}
