package com.raldarel.gallery.photomanager;

import java.util.LinkedHashMap;

/** Extra values (such as the Application) handed to a view-model factory, by key. */
public abstract class ViewModelCreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();
}
