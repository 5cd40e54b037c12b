/*
 * Immutable two-value holder. Equality compares both slots through NullChecks.areEqual, and the
 * hash combines the hashes of both slots.
 */
package com.raldarel.gallery.photomanager;

public final class Pair {

    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof Pair)){
            return false;
        }
        Pair otherPair = (Pair) other;
        return NullChecks.areEqual(otherPair.first, this.first) && NullChecks.areEqual(otherPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        // A null slot counts as hash 0, so Pair(null, null) hashes to 0. Because XOR is symmetric,
        // Pair(a, b) and Pair(b, a) get the same hash, yet they are equal only when a equals b.
        Object firstHashCode = first;
        int result = 0;
        int firstHash = firstHashCode != null ? firstHashCode.hashCode() : 0;
        Object secondHashCode = this.second;
        if (secondHashCode != null) {
            result = secondHashCode.hashCode();
        }
        return result ^ firstHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
