package com.raldarel.gallery.photomanager;

/** A registry whose entries BinMenuHandler kind 15 keeps in a synchronized map. */
public interface KeyedRegistry {
}
