package com.raldarel.gallery.photomanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps this marker annotation at runtime so reflection can read it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
