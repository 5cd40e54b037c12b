package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Cloud Messaging: there is no push server, so no token is ever issued.
 */
public class FirebaseMessaging {
    /** Executor the token requests run on. */
    public final Executor initExecutor = Executors.newSingleThreadExecutor();
    /** Auto-init setting. */
    public final AutoInit autoInit = new AutoInit();

    /** No server: every token request fails as when the service is unreachable. */
    public String getToken() throws IOException {
        // Throws at once; Firebase's getToken returns a Task.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** Whether messaging starts by itself; off here. */
    public static class AutoInit {
        public boolean isEnabled() {
            return false;
        }
    }
}
