/*
 * Adapts an Android FloatProperty to the FloatValueProperty base under the given name, passing
 * every get and set straight through to the wrapped property.
 */
package com.raldarel.gallery.photomanager;

import android.util.FloatProperty;

public final class FloatPropertyAdapter extends FloatValueProperty {
    public final FloatProperty<Object> mProperty;

    public FloatPropertyAdapter(String name, FloatProperty<Object> property) {
        super(name);
        mProperty = property;
    }

    @Override
    public final float getValue(Object o) {
        return mProperty.get(o);
    }

    @Override
    public final void setValue(Object o, float value) {
        mProperty.setValue(o, value);
    }
}
