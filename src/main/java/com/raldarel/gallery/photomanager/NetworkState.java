/*
 * Value object holding four connectivity flags. equals, hashCode and toString each cover every
 * flag, so two states with the same flags compare equal, hash alike and print alike.
 */
package com.raldarel.gallery.photomanager;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any object that is not a NetworkState, null included, is unequal.
        if (!(other instanceof NetworkState)) return false;
        NetworkState networkState = (NetworkState) other;
        if (this.isConnected != networkState.isConnected) return false;
        if (this.isValidated != networkState.isValidated) return false;
        if (this.isMetered != networkState.isMetered) return false;
        if (this.isNotRoaming != networkState.isNotRoaming) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as 0 or 1 into a base-31 sum in field order: all four true gives
        // ((1*31+1)*31+1)*31+1 = 30784, and all false gives 0.
        int i = isConnected ? 1 : 0;
        i = (31 * i) + (isValidated ? 1 : 0);
        i = (31 * i) + (isMetered ? 1 : 0);
        i = (31 * i) + (isNotRoaming ? 1 : 0);
        return i;
    }

    @Override
    public final String toString() {
        // Produces text such as NetworkState(isConnected=true, isValidated=false, isMetered=false,
        // isNotRoaming=true).
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(isConnected);
        sb.append(", isValidated=");
        sb.append(isValidated);
        sb.append(", isMetered=");
        sb.append(isMetered);
        sb.append(", isNotRoaming=");
        sb.append(isNotRoaming);
        sb.append(')');
        return sb.toString();
    }
}
