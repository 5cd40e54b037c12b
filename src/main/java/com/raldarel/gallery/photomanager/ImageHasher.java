/*
 * Keeps one list that two readers share: findByClass scans it for a TypeEntry whose type accepts a
 * given class, and sampleColors fills it with ARGB pixels from fixed bitmap coordinates, then
 * turns every element into an ImageHash of red, green and blue. Because both methods walk the same
 * list, findByClass expects TypeEntry elements and sampleColors expects boxed ints. Whatever
 * sampleColors appends stays in the list for later calls.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageHasher {

    /**
     * Created empty by the constructor and not cleared anywhere in this class; being public, it
     * can be read or extended by any holder of the object as well as by sampleColors.
     */
    public final ArrayList samples;


    public ImageHasher(int size) {
        // Every size value, including those other than 1 and 2, leaves the object with the same
        // empty list, so the argument makes no difference to the built state.
        switch (size) {
            case 1:
                samples = new ArrayList();
                return;
            case 2:
                samples = new ArrayList();
                return;
            default:
                samples = new ArrayList();
                return;
        }
    }

    public final synchronized TypeHandler findByClass(Class type) {
        // Scans in insertion order and returns the first match, so an earlier entry wins when
        // several types fit; an empty list or no match gives null.
        int size = samples.size();
        for (int i = 0; i < size; i++) {

            TypeEntry entry = (TypeEntry) samples.get(i);
            // isAssignableFrom accepts supertypes: an entry for Number answers a request for
            // Integer, but an entry for Integer does not answer a request for Number.
            if (entry.type.isAssignableFrom(type)) {
                return entry.handler;
            }
        }

            return null;

    }

    // Samples are appended to the shared list, then every collected pixel is converted.
    public final ArrayList sampleColors(Bitmap mInByteArray) {
        // Receives one ImageHash per list element, in list order, including elements added by
        // earlier calls.
        ArrayList arrayList = new ArrayList();
        ArrayList ohash = samples;
        // Sample positions start with a 3 by 3 grid of 2 by 2 blocks, with x and y each taken from
        // the pairs 30-31, 128-129 and 224-225. getPixel throws IllegalArgumentException outside
        // the bitmap, so width and height must each be at least 226.
        ohash.add(mInByteArray.getPixel(30, 30));
        ohash.add(mInByteArray.getPixel(30, 31));
        JsonUtils.collectPixel(mInByteArray, 31, 30, ohash);
        JsonUtils.collectPixel(mInByteArray, 31, 31, ohash);
        JsonUtils.collectPixel(mInByteArray, 30, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 30, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 31, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 31, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 30, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 30, 225, ohash);
        JsonUtils.collectPixel(mInByteArray, 31, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 31, 225, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 30, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 31, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 30, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 31, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 225, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 225, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 30, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 31, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 30, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 31, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 224, 225, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 224, ohash);
        JsonUtils.collectPixel(mInByteArray, 225, 225, ohash);
        // Next comes a dense 9 by 9 block around (128,128): for each x from 124 to 132, y runs
        // from 124 to 132, giving 81 positions.
        JsonUtils.collectPixel(mInByteArray, 124, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 124, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 125, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 126, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 127, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 128, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 129, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 130, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 131, ohash);
        JsonUtils.collectPixel(mInByteArray, 131, 132, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 124, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 125, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 126, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 127, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 128, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 129, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 130, ohash);
        JsonUtils.collectPixel(mInByteArray, 132, 131, ohash);
        // The block's last position, (132,132), is read with getPixel directly, as the first two
        // grid positions are, rather than through collectPixel.
        ohash.add(mInByteArray.getPixel(132, 132));
        Iterator it = ohash.iterator();

        // Iteration covers the whole shared list, not only this call's samples, and each element
        // is unboxed to int, so a non-Integer element throws ClassCastException here.
        while (it.hasNext()) {
            int pixel = (int) it.next();
            int options = DuplicateUtils.similarityTolerance;
            ImageHash mImage = new ImageHash();
            // Color.red, green and blue take bits 16-23, 8-15 and 0-7 of the ARGB int, and alpha
            // is dropped; for example, 0xFF336699 gives 51, 102 and 153.
            mImage.red = Color.red(pixel);
            mImage.green = Color.green(pixel);
            mImage.blue = Color.blue(pixel);
            arrayList.add(mImage);
        }

        return arrayList;
    }
}
