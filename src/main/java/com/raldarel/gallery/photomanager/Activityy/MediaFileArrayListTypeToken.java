/*
 * Captures ArrayList<MediaFile> as a Gson TypeToken, keeping its element type for deserialization.
 */
package com.raldarel.gallery.photomanager.Activityy;

import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;

import java.util.ArrayList;

class MediaFileArrayListTypeToken extends TypeToken<ArrayList<MediaFile>> {
}
