package com.raldarel.gallery.photomanager;

/**
 * Gives the field layout of message classes.
 */
public interface MessageInfoFactory {
}
