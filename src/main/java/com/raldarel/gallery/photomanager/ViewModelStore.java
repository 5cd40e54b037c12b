package com.raldarel.gallery.photomanager;

import java.util.HashMap;

/** Keeps the view models of one owner by key. */
public final class ViewModelStore {
    public final HashMap map = new HashMap();
}
