package com.raldarel.gallery.photomanager;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Collection;

/**
 * The system requests (Android 11+) the app sends for media it does not own: deleting from the
 * gallery moves the items to the bin (a trash request), and restoring takes them out of it. The
 * caller starts the returned intent and reads the user's answer in onActivityResult.
 */
public final class MediaRequests {

    private MediaRequests() {
    }

    /** A request to move the given media uris to the bin. */
    public static PendingIntent createDeleteRequest(ContentResolver resolver, Collection<Uri> uris) {
        // createTrashRequest exists only from API 30, so callers must check the version first.
        // true marks the items as trashed.
        return MediaStore.createTrashRequest(resolver, uris, true);
    }

    /** A request to take the given media uris out of the bin. */
    public static PendingIntent createRestoreRequest(ContentResolver resolver, Collection<Uri> uris) {
        // false takes the items out of the trash.
        return MediaStore.createTrashRequest(resolver, uris, false);
    }
}
