/*
 * Base for handlers that act on one LinkedEntry per call.
 */
package com.raldarel.gallery.photomanager;

public abstract class RequestHandler {
    public abstract void handle(LinkedEntry linkedEntry);
}
