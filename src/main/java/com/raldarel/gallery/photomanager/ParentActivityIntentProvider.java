/*
 * Declares a single method returning an Intent chosen by the implementer.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;

public interface ParentActivityIntentProvider {
    Intent getSupportParentActivityIntent();
}
