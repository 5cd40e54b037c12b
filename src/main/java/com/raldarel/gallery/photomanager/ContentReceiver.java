/*
 * Declares a single callback that takes a content payload and returns one.
 */
package com.raldarel.gallery.photomanager;

public interface ContentReceiver {
    ContentPayload onReceiveContent(ContentPayload payload);
}
