/*
 * Content loader whose result type is chosen by kind: an InputStream when kind is 1, and a
 * ParcelFileDescriptor for any other value.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class DescriptorLoader extends ContentLoader {
    public DescriptorLoader(Context context, int kind) {
        super(context, kind != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
