package com.raldarel.gallery.photomanager;

/**
 * An encoder of decoded resources for the disk cache; getSizeOf tells how it writes them under
 * the given options.
 */
public interface ResourceWriter extends DataEncoder {
    /**
     * Callers ask once per set of options, since the answer may differ between them.
     */
    int getSizeOf(DecodeOptions options);
}
