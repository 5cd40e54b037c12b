package com.raldarel.gallery.photomanager;

/** A named float property of some object, read and written by animations. */
public abstract class FloatValueProperty {
    /**
     * Identifies the property; getValue and setValue decide what it maps to on the object.
     */
    public final String name;

    public FloatValueProperty(String name) {
        this.name = name;
    }

    public abstract float getValue(Object object);

    public abstract void setValue(Object object, float value);
}
