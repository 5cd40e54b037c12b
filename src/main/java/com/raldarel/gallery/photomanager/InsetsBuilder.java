package com.raldarel.gallery.photomanager;

/** Makes new window insets from given ones; impl (an InsetsBuilderImpl) takes the changes. */
public final class InsetsBuilder {
    public final Object impl;

    public InsetsBuilder(WindowInsetsCompat insets) {
        // Starts from a copy of insets; later changes go through impl and leave insets as they
        // are.
        this.impl = new InsetsBuilderImpl(insets);
    }

    public WindowInsetsCompat build() {
        // impl is always an InsetsBuilderImpl, since only the constructor sets it.
        return ((InsetsBuilderImpl) impl).build();
    }
}
