package com.raldarel.gallery.photomanager;

/**
 * Why an image loader task failed.
 */
public enum FailType {
    IO_ERROR,
    DECODING_ERROR,
    NETWORK_DENIED,
    OUT_OF_MEMORY,
    /**
     * For failures that match none of the kinds above.
     */
    UNKNOWN
}
