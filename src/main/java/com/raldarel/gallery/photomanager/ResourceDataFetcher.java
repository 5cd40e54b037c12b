package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import java.io.IOException;

/**
 * Opens one resource id through a ResourceLoader (as a stream, a file descriptor...) and closes
 * it again in cleanup.
 */
public final class ResourceDataFetcher implements DataFetcher2 {
    public final Resources resources;
    public final Resources.Theme theme;
    public final ResourceLoader opener;
    public final int resourceId;
    private Object data;

    public ResourceDataFetcher(Resources resources, Resources.Theme theme, ResourceLoader opener, int resourceId) {
        this.resources = resources;
        this.theme = theme;
        this.opener = opener;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getDataClass() {
        return opener.getResourceClass();
    }

    @Override
    public final void cleanup() {
        // data is null when loading never ran or threw, so there is nothing to close.
        if (data != null) {
            try {
                // A failed close is ignored; cleanup never throws.
                opener.close2(data);
            } catch (IOException ignored) {
                // Nothing more can be done with a resource that fails to close.
            }
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        try {
            // data is stored before the callback, so cleanup can close it whatever the callback
            // does.
            data = opener.load(resources, resourceId, theme);
            dataCallback.onDataReady(data);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is reported as a failure; other exceptions propagate to the
            // caller.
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
