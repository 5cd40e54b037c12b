package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** A content query given as a Bundle of query arguments (API 26+), as the bin's trash query is. */
public final class CursorQueryHelper {

    private CursorQueryHelper() {
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        // The last argument is the cancellation signal; null means the query cannot be cancelled.
        return resolver.query(uri, projection, queryArgs, null);
    }
}
