package com.raldarel.gallery.photomanager;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Pairs decoding a resource id, with an optional theme, against its result class and an encode
 * step.
 */
public interface ResourceDecoder {
    Class getResourceClass();

    void encode(Object obj) throws IOException;

    Object decode(Resources resources, int i, Resources.Theme theme);
}
