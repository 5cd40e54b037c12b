package com.raldarel.gallery.photomanager;

/** An owner that keeps its view models in a {@link ViewModelStore}. */
public interface StoreOwner {
    /**
     * Returns the store that holds this owner's view models.
     */
    ViewModelStore getViewModelStore();
}
