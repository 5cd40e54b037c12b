package com.raldarel.gallery.photomanager;

/**
 * Shared helpers that R8 merged into one class: index checks of the read-only lists and the marker
 * of a lazy value not computed yet.
 */
public class LoggerImpl implements LanguageProvider {
    /** The one shared logger the performance logger wraps. */
    public static LoggerImpl instance;

    public LoggerImpl() {
    }

    /** Logger created for an owner; the owner is not kept. */
    public LoggerImpl(Object owner) {
    }

    /** The device's language, as the push SDK sends it. */
    @Override
    public String getLanguage() {
        // The language code of the default locale at call time, e.g. "en", so it follows later
        // changes to the default.
        return java.util.Locale.getDefault().getLanguage();
    }

    /**
     * The folder a document-tree uri grants (the WhatsApp status folder the user picked), as a
     * document whose children can be listed.
     */
    public static SafDocumentFile openFolder(android.content.Context context, android.net.Uri treeUri) {
        // A tree uri is not a document itself; this builds the document uri of the tree's root id
        // so that its children can be listed.
        android.net.Uri folderUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(treeUri,
                android.provider.DocumentsContract.getTreeDocumentId(treeUri));
        // String.valueOf turns a missing last segment into the text "null" instead of throwing.
        // The directory mime type marks the result as a folder.
        return new SafDocumentFile(context, folderUri.toString(), String.valueOf(treeUri.getLastPathSegment()), 0L, 0L,
                "vnd.android.document/directory", 0, 1);
    }

    /**
     * The MD5 digest (hex) of the file's content: two identical photos give the same text, which
     * the exact-duplicate scan groups by. Null when the file can't be read.
     */
    public static String normalizePath(String path) {
        // Reads the whole file in 8 KiB chunks; try-with-resources closes the stream on every
        // path, including failures.
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase hex digits per byte, so MD5's 16 bytes always give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.io.IOException | java.security.NoSuchAlgorithmException e) {
            // A missing or unreadable file gives null, so callers grouping by the digest have to
            // handle null.
            return null;
        }
    }

    public static void debug(String message) {
        android.util.Log.d("OneSignal", message);
    }

    public static void logMessage(String message) {
        android.util.Log.d("OneSignal", message);
    }

    /** Ends a push registration with its status code (negative on failure) and token. */
    public static void reportResult(int status, String token) {
        // Only the status goes into the log line; the token is left out.
        android.util.Log.i("OneSignal", "push registration finished, status " + status);
    }

    /** Value of a lazy holder before its initializer has run. */
    public static final Object UNINITIALIZED = new Object();

    /**
     * A valid element index is 0 to size-1; e.g. size 3 allows 0, 1 and 2.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * A position may equal size (an end or insertion point); e.g. size 3 allows 0 to 3.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order. With size 3, from 2 and to 1 gives
     * IllegalArgumentException, while to 4 gives IndexOutOfBoundsException.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Reports a new activity's lifecycle events to its LifecycleRegistry, for an activity that is
     * a LifecycleHolder with one (ActivityCallbacks calls it for each created activity).
     */
    public static void attach(android.app.Activity activity) {
        // The Pre/Post activity callbacks exist only from API 29 (Q). Earlier versions, and
        // activities without a LifecycleRegistry, get nothing attached.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || !(activity instanceof LifecycleHolder)
                || !(((LifecycleHolder) activity).getLifecycle() instanceof LifecycleRegistry)) {
            return;
        }
        final LifecycleRegistry registry = (LifecycleRegistry) ((LifecycleHolder) activity).getLifecycle();
        // Registered on this activity alone, so these callbacks see only its events.
        activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(android.app.Activity a, android.os.Bundle state) {
                // Create, start and resume are sent after the activity's own methods (Post);
                // pause, stop and destroy are sent before them (Pre).
                registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(android.app.Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            }

            @Override
            public void onActivityPostResumed(android.app.Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(android.app.Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(android.app.Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(android.app.Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
            }
        });
    }
}
