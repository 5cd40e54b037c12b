package com.raldarel.gallery.photomanager;

/**
 * R8-merged class; each caller uses one role. JSON role (of): the field names a JsonReader's
 * selectName matches, by index.
 */
public final class JsonReaderOptions implements com.google.android.gms.tasks.Continuation {
    public String[] names;

    private JsonReaderOptions(String[] names) {
        this.names = names;
    }

    public static JsonReaderOptions of(String... names) {
        // Cloned, so later changes to the caller's array do not change matching.
        return new JsonReaderOptions(names.clone());
    }

    /** Marker-file role: the marker's file name and the file store (a GalleryItemBinding) it is kept in. */
    public Object name;
    public Object store;

    public JsonReaderOptions(String name, Object store) {
        this.name = name;
        this.store = store;
    }

    /**
     * Serial-queue role (kind 12, store is the ControlItemBinding queue): a link of the queue's
     * chain that runs the callable once the link before it is done, however that ended.
     */
    public java.util.concurrent.Callable callable;
    public int kind;

    public JsonReaderOptions(Object queue, java.util.concurrent.Callable callable, int kind) {
        this.store = queue;
        this.callable = callable;
        this.kind = kind;
    }

    /** Safe-key role (kind 8): turns cache keys into file names. */
    public JsonReaderOptions(int kind) {
        this.kind = kind;
    }

    /** Safe-key role: the hex SHA-256 of the key's digest data, a name safe for a file. */
    public String getSafeKey(CacheKey key) {
        try {
            // SHA-256 gives 32 bytes, so every key becomes a 64-character lowercase hex name.
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            key.updateDigest(digest);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // & 0xff turns negative bytes into 0 to 255, so each byte gives exactly two
                // digits; byte −1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) throws Exception {
        // The earlier task's result or failure is ignored and callable runs either way. An
        // exception from callable fails the returned task.
        return callable.call();
    }
}
