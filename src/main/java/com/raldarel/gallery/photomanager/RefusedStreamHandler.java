/*
 * Stream listener that rejects each incoming stream at once by closing it with REFUSED_STREAM.
 */
package com.raldarel.gallery.photomanager;

public final class RefusedStreamHandler extends StreamListener {
    public RefusedStreamHandler() {
    }

    @Override
    public final void onStream(Stream stream) {
        NullChecks.checkNotNullParameter(stream, "stream");
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
