/*
 * Callback that feeds a byte array and an object into a MessageDigest.
 */
package com.raldarel.gallery.photomanager;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest);
}
