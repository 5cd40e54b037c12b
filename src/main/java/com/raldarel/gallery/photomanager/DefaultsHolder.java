/*
 * Exposes one shared SignatureHolder instance as an interface constant.
 */
package com.raldarel.gallery.photomanager;

public interface DefaultsHolder {
    public static final SignatureHolder signatureHolder = new SignatureHolder();
}
