package com.raldarel.gallery.photomanager;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Key-value state of a view model that survives the process being recreated. */
public final class SavedHandle {
    /** Types a value may have, so it can go into a Bundle. */
    public static final Class[] ACCEPTED_TYPES = {boolean.class, boolean[].class, double.class, double[].class,
            int.class, int[].class, long.class, long[].class, String.class, String[].class, Binder.class, Bundle.class,
            byte.class, byte[].class, char.class, char[].class, CharSequence.class, CharSequence[].class,
            java.util.ArrayList.class, float.class, float[].class, Parcelable.class, Parcelable[].class,
            Serializable.class, short.class, short[].class, SparseArray.class, Size.class, SizeF.class};

    /**
     * Values by key. LinkedHashMap keeps the order in which keys were set. Each value should have
     * one of the ACCEPTED_TYPES so it can go into a Bundle.
     */
    public final Map<String, Object> regular = new LinkedHashMap<>();
}
