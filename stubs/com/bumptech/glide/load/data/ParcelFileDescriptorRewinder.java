package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.raldarel.gallery.photomanager.Resource;

/**
 * Stand-in for Glide's ParcelFileDescriptor data rewinder: hands its data back for another read. A
 * ParcelFileDescriptor is first sought back to its start; any other data is returned as is.
 */
public final class ParcelFileDescriptorRewinder implements Resource {
    private final Object data;

    public ParcelFileDescriptorRewinder(Object data) {
        this.data = data;
    }

    @Override
    public Object acquire() {
        if (data instanceof ParcelFileDescriptor) {
            try {
                Os.lseek(((ParcelFileDescriptor) data).getFileDescriptor(), 0, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                // Glide wraps this failure in an IOException instead.
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    @Override
    public void release() {
    }
}
