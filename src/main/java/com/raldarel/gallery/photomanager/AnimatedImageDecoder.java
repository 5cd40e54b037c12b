/*
 * Resource decoder for animated WebP images, and also animated AVIF from API S (31). kind chooses
 * the input form: 0 takes a ByteBuffer, and any other value takes an InputStream. canHandle reads
 * the image type from the header using the parsers in keyLockMap.primary, plus the ArrayPool in
 * keyLockMap.secondary for streams. decode wraps the input in an ImageDecoder source and passes it
 * to keyLockMap.decodeAnimatedDrawable with the requested width, height and options.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder implements ResourceDecoder {
    public final KeyLockMap keyLockMap;

    public final int kind;

    public AnimatedImageDecoder(KeyLockMap keyLockMap, int i) {
        this.kind = i;
        this.keyLockMap = keyLockMap;
    }

    @Override
    public final boolean canHandle(Object obj, DecodeOptions decodeOptions) throws IOException {
        boolean z = true;
        int i = this.kind;
        KeyLockMap keyLockMap = this.keyLockMap;
        switch (i) {
            case 0:
                ImageHeaderParser.ImageType typeFromBuffer = RadixChecker.getType((List) keyLockMap.primary, (ByteBuffer) obj);
                // AVIF is accepted only from SDK 31. For example, an ANIMATED_AVIF buffer on SDK
                // 30 yields false, while ANIMATED_WEBP yields true on any level.
                z = typeFromBuffer == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typeFromBuffer == ImageHeaderParser.ImageType.ANIMATED_AVIF);
                break;
            default:
                ImageHeaderParser.ImageType typeFromStream = RadixChecker.getTypeFromStream((ArrayPool) keyLockMap.secondary, (InputStream) obj, (List) keyLockMap.primary);
                if (typeFromStream != ImageHeaderParser.ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || typeFromStream != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    z = false;
                }
                break;
        }


        return z;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {

        int i3 = this.kind;
        KeyLockMap keyLockMap = this.keyLockMap;
        switch (i3) {
            case 0:
                return keyLockMap.decodeAnimatedDrawable(ImageDecoder.createSource((ByteBuffer) obj), i, i2, decodeOptions);
            default:
                // ImageDecoder offers no InputStream source, so the stream is turned into a
                // ByteBuffer by InputStreamUtils.toByteBuffer first.
                return keyLockMap.decodeAnimatedDrawable(ImageDecoder.createSource(InputStreamUtils.toByteBuffer((InputStream) obj)), i, i2, decodeOptions);
        }

    }
}
