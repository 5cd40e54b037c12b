package com.raldarel.gallery.photomanager;

import android.view.Window;

/** The activity's window callback, which a toolbar action bar sends its menu calls to. */
public interface ActivityWindowCallback extends Window.Callback {
}
