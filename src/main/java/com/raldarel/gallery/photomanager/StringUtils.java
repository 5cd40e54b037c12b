package com.raldarel.gallery.photomanager;

/** String helpers of the Kotlin text library. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Equal ignoring case (as names of parameters and headers are compared); null equals null. */
    public static boolean equals(String first, String second) {
        // Example: "Content-Type" equals "content-type"; null equals only null.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** Whether the text holds the other text anywhere in it. */
    public static boolean contains(CharSequence text, CharSequence other) {
        // Throws if text is null.
        return text.toString().contains(other);
    }

    /** Fails when a split limit is negative. */
    public static void requireNonNegativeLimit(int limit) {
        // Zero is allowed.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
