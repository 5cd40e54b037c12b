/*
 * Holds a single shared java.util.logging Logger named okio.Okio.
 */
package com.raldarel.gallery.photomanager;

import java.util.logging.Logger;

public abstract class OkioLogHolder {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
