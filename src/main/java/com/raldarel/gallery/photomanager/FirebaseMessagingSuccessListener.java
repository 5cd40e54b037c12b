/*
 * Reacts to a successful task result, which must be a PendingTokenRequest. It schedules an
 * immediate sync only when auto-init is enabled, the request's store has a pending entry, and no
 * sync is already running.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingSuccessListener implements OnSuccessListener {

    public final FirebaseMessaging messaging;

    public FirebaseMessagingSuccessListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        PendingTokenRequest pendingTokenRequest = (PendingTokenRequest) obj;
        // A sync is considered only when autoInit.isEnabled() holds and the store has a pending
        // entry.
        if (firebaseMessaging.autoInit.isEnabled() && (pendingTokenRequest.pendingStore.peek() != null)) {
            boolean syncRunning = false;
            // The running flag is read while holding the request's monitor.
            synchronized (pendingTokenRequest) {
                if (pendingTokenRequest.syncRunning) {
                    syncRunning = true;
                }
            }
            if (!syncRunning) {
                // A delay of 0 asks for the sync to start without waiting.
                pendingTokenRequest.scheduleSync(0L);
            }
        }
    }
}
