package com.raldarel.gallery.photomanager;

/** Null and equality checks the Kotlin-compiled code calls. */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws a NullPointerException with no message when value is null, and otherwise does
     * nothing.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Same as the one-argument form, but the exception carries message.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Fails when a parameter that must not be null is null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Fails when an expression that must not be null (named by its source text) is null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Two nulls are equal. Otherwise first's equals decides, so an asymmetric equals gives
     * different answers depending on the argument order.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Always throws. Callers use it where a lateinit property is read before it has been set.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Asks the font provider named by the request for its fonts. The provider must be installed
     * (else NameNotFoundException); each row it returns becomes one ImageSpec (its file uri).
     */
    public static FontLookupResult queryFonts(android.content.Context context, FontQuery request)
            throws android.content.pm.PackageManager.NameNotFoundException {
        // The provider is accepted only when the authority resolves to the package the request
        // names. A missing provider or any other package gives NameNotFoundException.
        android.content.pm.ProviderInfo info = context.getPackageManager().resolveContentProvider(request.providerAuthority, 0);
        if (info == null || !info.packageName.equals(request.providerPackage)) {
            throw new android.content.pm.PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
        }
        android.net.Uri base = new android.net.Uri.Builder().scheme("content").authority(request.providerAuthority).build();
        java.util.ArrayList<ImageSpec> fonts = new java.util.ArrayList<>();
        // Try-with-resources closes the cursor on every path, including the early return. Only the
        // _id column is read, and rows are selected by the request's query text.
        try (android.database.Cursor cursor = context.getContentResolver().query(base, new String[] {"_id"}, "query = ?", new String[] {request.query}, null)) {
            if (cursor == null) {
                // Status 1 with no fonts when the provider gives no cursor. Status 0 below means
                // the query ran, even when it returned no rows (an empty array).
                return new FontLookupResult(1, null);
            }
            while (cursor.moveToNext()) {
                // Each font's uri is the base content uri with the row id appended as its last
                // path segment.
                fonts.add(new ImageSpec(android.content.ContentUris.withAppendedId(base, cursor.getLong(0)), 0, 400, false, 0));
            }
        }
        return new FontLookupResult(0, fonts.toArray(new ImageSpec[0]));
    }

    /** Throws NullPointerException naming the value when it is null. */
    public static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * first must not be null; a null first throws NullPointerException.
     */
    public static boolean setsEqual(java.util.Set first, java.util.Set second) {
        return first.equals(second);
    }

    /** The iterator of every empty collection; it has no next element. */
    public static final java.util.Iterator emptyIterator = java.util.Collections.emptyIterator();

    /** Compares two chars by code, as Kotlin's Char.compareTo. */
    public static int compareChars(char first, int second) {
        // Returns the difference of the codes, so only its sign matters; 'a' against 'c' gives -2.
        return first - second;
    }

    /** An immutable list holding only the element. */
    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Drops the stack frames above the named class's frame, so the error points at the caller. */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        // Finds the last frame from className and keeps only the frames after it. If className
        // never appears, lastIntrinsic stays -1 and the whole trace is kept. For example, frames
        // A, X, X, B with className X leave only B.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        // Changes throwable in place; the returned object is the same one that was passed in.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }

    /**
     * The emoji font config of the system's emoji font provider (a system app's provider that
     * handles androidx.content.action.LOAD_EMOJI_FONT), or null when the device has none.
     */
    public static FontProviderResult createFontProvider(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = pm.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        // The first system app's provider, in the order the package manager lists them, wins;
        // providers from non-system apps are skipped.
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new ContextAwareHelper(context, new FontQuery(provider.authority, provider.packageName, "emojicompat-emoji-font"));
            }
        }
        // Also reached when no provider handles the action at all.
        return null;
    }
}
