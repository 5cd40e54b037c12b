package com.raldarel.gallery.photomanager;

/**
 * Parser of a generated message; messages are only built here, never read from bytes.
 */
public final class MessageParser implements Placeholder {
}
