/*
 * Bridges the platform content-receive listener to the app's content receiver. Incoming
 * ContentInfo is wrapped in a payload and handed to the delegate, and the delegate's answer is
 * translated back to a ContentInfo.
 */
package com.raldarel.gallery.photomanager;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverAdapter implements OnReceiveContentListener {
    public final ContentReceiver delegate;

    public ContentReceiverAdapter(ContentReceiver receiver) {
        this.delegate = receiver;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentPayload payload = new ContentPayload(new ContentInfoWrapper(contentInfo));
        ContentPayload received = ((ContentReceiverHandler) this.delegate).onReceiveContent(view, payload);
        // A null payload is returned as null, which the platform reads as all content consumed.
        if (received == null) {
            return null;
        }
        // If the delegate returns the very same payload, nothing changed, so the original
        // ContentInfo is returned without unwrapping.
        if (received == payload) {
            return contentInfo;
        }
        ContentInfo unwrapped = received.impl.unwrap();
        Objects.requireNonNull(unwrapped);
        return unwrapped;
    }
}
