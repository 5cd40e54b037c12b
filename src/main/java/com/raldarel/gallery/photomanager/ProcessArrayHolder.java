/*
 * Exposes an array of ImageParams as an ImageParamsSource; the array reference is stored, not
 * copied.
 */
package com.raldarel.gallery.photomanager;

public final class ProcessArrayHolder implements ImageParamsSource {
    public final ImageParams[] children;

    public ProcessArrayHolder(ImageParams[] processes) {
        this.children = processes;
    }
}
