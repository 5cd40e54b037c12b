package com.raldarel.gallery.photomanager;

/** Qualifier of a BindingKey that has none (an unqualified component type). */
public @interface DefaultMarker {
}
