package com.raldarel.gallery.photomanager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type token of the stored list of exact-duplicate photos kept out of the scan (lockExactPhotos), a list of MediaItem. */
class ExactPhotosTypeToken extends TypeToken<ArrayList<MediaItem>> {
}
