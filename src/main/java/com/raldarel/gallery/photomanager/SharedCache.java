package com.raldarel.gallery.photomanager;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache
{
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
