/*
 * Forwards the given media URI to the repository's service for handling.
 */
package com.raldarel.gallery.photomanager

import android.net.Uri

suspend fun sendUri(repository: EventRepository, mediaUid: Uri) {
    repository.service.handleUri(mediaUid)
}
