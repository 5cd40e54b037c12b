/*
 * Captures List<MediaFile> as a Gson TypeToken so Gson knows the element type.
 */
package com.raldarel.gallery.photomanager.Activityy;

import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;

import java.util.List;

class MediaFileListTypeToken extends TypeToken<List<MediaFile>> {
}
