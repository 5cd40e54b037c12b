/*
 * Holds an object and an int index in final fields set once at construction.
 */
package com.raldarel.gallery.photomanager;

public final class ValueIndexPair
{
    public final Object value;
    public final int index;

    public ValueIndexPair(final Object value, final int index)
    {
        this.value = value;
        this.index = index;
    }
}
