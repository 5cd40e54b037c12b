package com.google.android.gms.common.internal;

import android.text.TextUtils;

/** Stand-in for Play services' argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the string, or throws IllegalArgumentException with the message when it is null or empty. */
    public static String checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
