/*
 * Makes a value key from a marker class and a type class, with equality and hashing over both.
 * ofType fills in DefaultMarker as the marker, and toString prints just the type name for
 * DefaultMarker or "@marker type" otherwise.
 */
package com.raldarel.gallery.photomanager;

public final class BindingKey {
    public final Class marker;
    public final Class type;

    public BindingKey(Class cls, Class cls2) {
        this.marker = cls;
        this.type = cls2;
    }

    public static BindingKey ofType(Class cls) {
        return new BindingKey(DefaultMarker.class, cls);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BindingKey bindingKey = (BindingKey) other;
        return this.type.equals(bindingKey.type) && this.marker.equals(bindingKey.marker);
    }

    @Override
    public final int hashCode() {
        // The type hash is weighted by 31 so that swapping marker and type usually changes the
        // result; equal keys still always hash alike.
        return this.marker.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class cls = this.type;
        Class cls2 = this.marker;
        if (cls2 == DefaultMarker.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
