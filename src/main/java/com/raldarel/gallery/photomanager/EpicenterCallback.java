package com.raldarel.gallery.photomanager;

import android.graphics.Rect;

/** Gives a transition the area its movement starts from (null: no epicenter). */
public abstract class EpicenterCallback {
    public Rect onGetEpicenter(Transition transition) {
        // Default: no epicenter; subclasses override this to supply an area.
        return null;
    }
}
