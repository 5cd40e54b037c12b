package com.raldarel.gallery.photomanager;

import android.view.View;

/** A class that holds the views of one inflated layout; getRoot is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
