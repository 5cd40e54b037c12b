/*
 * Error receiver interface that also exposes one shared default handler instance.
 */
package com.raldarel.gallery.photomanager;

public interface ErrorCallback {
    public static final DefaultHandler DEFAULT = new DefaultHandler(6);

    public abstract void onError(Throwable exception);
}
