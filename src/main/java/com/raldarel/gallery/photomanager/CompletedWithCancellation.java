/*
 * Pairs a completed result with the function to run on cancellation, with value-based equality
 * over both fields. equals compares each field through NullChecks.areEqual, and hashCode mixes the
 * two field hashes with the usual factor of 31.
 */
package com.raldarel.gallery.photomanager;

public final class CompletedWithCancellation {
    public final Object result;
    public final UnaryFunction onCancellation;

    public CompletedWithCancellation(Object result, UnaryFunction function) {
        this.result = result;
        this.onCancellation = function;

    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }

    @Override
    public final int hashCode() {
        Object value1 = this.result;
        // A null result counts as hash 0. For a result hashing to 2 and a function hashing to 5,
        // hashCode returns 2 * 31 + 5 = 67.
        int result = (value1 == null ? 0 : value1.hashCode()) * 31;
        Object value2 = this.onCancellation;
        return result + value2.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedWithCancellation)) {
            return false;
        } else {
            CompletedWithCancellation that = (CompletedWithCancellation) other;
            if (!NullChecks.areEqual(this.result, that.result)) {
                return false;
            } else {
                return NullChecks.areEqual(this.onCancellation, that.onCancellation);
            }
        }
    }
}
