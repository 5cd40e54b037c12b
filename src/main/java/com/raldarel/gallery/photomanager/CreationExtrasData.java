package com.raldarel.gallery.photomanager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory, by ExtrasKey. */
public class CreationExtrasData {
    /**
     * Insertion-ordered, so iteration gives the extras in the order they were put.
     */
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
