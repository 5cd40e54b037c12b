package com.raldarel.gallery.photomanager;

/**
 * How a performance metric is sent (transport facts).
 */
public final class TransportInfoMessage {
}
