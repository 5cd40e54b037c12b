package com.raldarel.gallery.photomanager;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens a resource id, with an optional theme, as data of its resource class, and closes that
 * data again.
 */
public interface ResourceLoader {
    Class getResourceClass();

    void close2(Object obj) throws IOException;

    /**
     * i is the resource id; the theme, when given, resolves themed values.
     */
    Object load(Resources resources, int i, Resources.Theme theme);
}
