/*
 * Rewinder factory whose kind picks the data type. Kind 1 is for ParcelFileDescriptor, kind 0
 * builds a descriptor rewinder but has no declared data class, and any other value is for
 * ByteBuffer.
 */
package com.raldarel.gallery.photomanager;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class IndexedValue implements RewinderFactory {
    public final int kind;

    public IndexedValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        int kind = this.kind;
        // Kind 0 throws here, although createRewinder still accepts it.
        if (kind == 0) {
            throw new UnsupportedOperationException("Not implemented");
        } else if (kind != 1) {
            return ByteBuffer.class;
        } else {
            return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Resource createRewinder(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            // Kind 0 passes obj to the rewinder without a cast.
            return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(obj);
        } else if (kind != 1) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            return new ByteBufferRewinder(byteBuffer, 0);
        } else {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
            return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }
    }
}
