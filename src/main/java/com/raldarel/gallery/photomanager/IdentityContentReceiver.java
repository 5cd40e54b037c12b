/*
 * Content receiver that hands back whatever payload it gets, unchanged, including null.
 */
package com.raldarel.gallery.photomanager;

public final class IdentityContentReceiver implements ContentReceiver {
    @Override
    public final ContentPayload onReceiveContent(ContentPayload content) {
        return content;
    }
}
