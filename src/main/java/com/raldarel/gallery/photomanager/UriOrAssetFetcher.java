/*
 * Base data fetcher that opens local data from either an asset path or a content Uri and passes
 * the opened object to the callback. The opened object is also kept in result so that cleanup()
 * can close it through the subclass's close3. Subclasses supply openAsset, openUri and close3.
 * cleanup only closes what an earlier loadData stored.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

// sourceType 0 opens an asset by path, any other value opens a content Uri.
public abstract class UriOrAssetFetcher
implements DataFetcher2 {
    /**
     * AssetManager when sourceType is 0 and ContentResolver otherwise; loadData casts it without
     * checking.
     */
    public final Object source;
    /**
     * An asset path String for type 0 and a Uri otherwise, cast to match in loadData.
     */
    public final Comparable location;
    /**
     * Last opened data; it stays null if opening failed, and cleanup then does nothing.
     */
    public Object result;
    public final int sourceType;

    public UriOrAssetFetcher(Object object, Comparable comparable, int n) {
        this.sourceType = n;
        this.source = object;
        this.location = comparable;
    }

    public abstract void close3(Object var1) throws IOException;

    @Override
    public final void cleanup() {
        // Both switch paths do the same thing: close the result if there is one and ignore any
        // IOException from closing.
        switch (this.sourceType) {
            default: {
                Object obj = this.result;
                if (obj != null) {
                    try {
                        this.close3(obj);
                        return;
                    }
                    catch (IOException iOException) {
                        return;
                    }
                }
                return;
            }
            case 0: 
        }
        Object obj = this.result;
        if (obj != null) {
            try {
                this.close3(obj);
                return;
            }
            catch (IOException iOException) {
                return;
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        Comparable location = this.location;
        Object source = this.source;
        switch (this.sourceType) {
            case 0: {
                try {
                    // The result is stored before onDataReady is called, so cleanup can still
                    // close it if the callback throws.
                    dataCallback.onDataReady(this.result = this.openAsset((AssetManager) source, (String) location));
                }
                catch (IOException iOException) {
                    dataCallback.onLoadFailed(iOException);
                }
                return;
            }
            default: {
                try {
                    Uri uri = (Uri) location;
                    dataCallback.onDataReady(this.result = this.openUri((ContentResolver) source, uri));
                }
                catch (FileNotFoundException fileNotFoundException) {
                    dataCallback.onLoadFailed(fileNotFoundException);
                }
                return;
            }
        }
    }

    public abstract Closeable openAsset(AssetManager var1, String var2) throws IOException;

    public abstract Object openUri(ContentResolver var1, Uri var2) throws FileNotFoundException;
}
