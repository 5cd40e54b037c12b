package com.raldarel.gallery.photomanager;

/** The cache TaskExecutors keeps; it holds no entries of its own yet. */
public final class LocaleHelper {
}
