package com.raldarel.gallery.photomanager;

/** Base of the view models that the view-model factories create. */
public abstract class ViewModelBase {
}
