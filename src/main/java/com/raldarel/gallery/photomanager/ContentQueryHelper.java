/*
 * Forwards a content query to the resolver, casting the untyped signal argument to a
 * CancellationSignal so callers that hold it as Object can pass it through.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ContentQueryHelper {
   public static Cursor queryWithSignal(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Object signal) {
      return resolver.query(uri, projection, selection, selectionArgs, sortOrder, (CancellationSignal)signal);
   }
}
