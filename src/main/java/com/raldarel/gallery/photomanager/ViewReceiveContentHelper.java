/*
 * Static bridges between the app's content-receiving wrappers and the platform View API for
 * received content, such as pasted or dropped items.
 */
package com.raldarel.gallery.photomanager;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public abstract class ViewReceiveContentHelper {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        // Unwraps the payload to the platform ContentInfo, hands it to the view and maps the
        // leftover back. Null means the view consumed everything, the same object returns the
        // original payload, and a different one is wrapped anew.
        ContentInfo contentInfo = payload.impl.unwrap();
        Objects.requireNonNull(contentInfo);
        ContentInfo performReceiveContent = view.performReceiveContent(contentInfo);
        if (performReceiveContent == null) {
            return null;
        }
        return performReceiveContent == contentInfo ? payload : new ContentPayload(new ContentInfoWrapper(performReceiveContent));
    }

    public static void setOnReceiveContentListener(View view, String[] strArr, ContentReceiverHandler listener) {
        OnReceiveContentListener onReceiveContentListener;
        // A null listener clears the view's listener for the given MIME types; any other listener
        // is adapted to the platform interface.
        if (listener == null) {
            onReceiveContentListener = null;
        } else {
            onReceiveContentListener = new ContentReceiverAdapter(listener);
        }
        view.setOnReceiveContentListener(strArr, onReceiveContentListener);
    }
}
