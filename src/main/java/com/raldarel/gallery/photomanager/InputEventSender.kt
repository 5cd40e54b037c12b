/*
 * Forwards an input event for the given media URI to the repository's service.
 */
package com.raldarel.gallery.photomanager

import android.net.Uri
import android.view.InputEvent

suspend fun sendInputEvent(repository: EventRepository, mediaUid: Uri, event: InputEvent) {
    repository.service.handleInputEvent(mediaUid, event)
}
