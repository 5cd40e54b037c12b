package com.raldarel.gallery.photomanager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type token of the stored list of similar photos kept out of the scan (lockSimilarPhotos), a list of MediaItem. */
class SimilarPhotosTypeToken extends TypeToken<ArrayList<MediaItem>> {
}
