package com.raldarel.gallery.photomanager;

/**
 * Content receiver that returns its input unchanged.
 */
public final class IdentityContentReceiver implements ContentReceiver {
    @Override
    public final ReceivedContent onReceiveContent(ReceivedContent content) {
        return content;
    }
}
