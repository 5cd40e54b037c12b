/*
 * Answers, for one kind of work constraint chosen by an integer type, whether a work spec requires
 * it and whether a tracked value currently blocks it. hasConstraint reads the matching flag or
 * network type from the spec's constraints. isConstrained interprets the tracker's value: for
 * types 2 and 3 it delegates to isNetworkValid, and for every other type it negates a Boolean.
 */
package com.raldarel.gallery.photomanager;

import android.os.Build;

public final class WorkConstraintController extends ConstraintController {
    public final int type;

    /**
     * This constructor fixes type to 1, which reads the charging flag. Java requires the
     * superclass call first, so the superclass receives the tracker before the null check runs.
     */
    public WorkConstraintController(ConstraintTracker tracker) {
        super(tracker);
        this.type = 1;
        NullChecks.checkNotNullParameter(tracker, "tracker");
    }

    public WorkConstraintController(StateTracker tracker, int type) {
        super(tracker);
        this.type = type;
        NullChecks.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean hasConstraint(Registry workSpec) {
        boolean result;
        switch (this.type) {
            case 0:
                NullChecks.checkNotNullParameter(workSpec, "workSpec");
                result = workSpec.constraints.batteryNotLow;
                return result;
            case 1:
                NullChecks.checkNotNullParameter(workSpec, "workSpec");
                result = workSpec.constraints.charging;
                return result;
            case 2:
                NullChecks.checkNotNullParameter(workSpec, "workSpec");
                OptionalData constraints = workSpec.constraints;
                // Type 2 requires exactly network type 2; any other value, including 3 or 6,
                // answers false.
                if (constraints.networkType == 2) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            case 3:
                NullChecks.checkNotNullParameter(workSpec, "workSpec");
                OptionalData networkConstraints = workSpec.constraints;
                // Type 3 accepts network type 3 on every API level and network type 6 only from
                // Android R; for example, 6 below R returns false.
                if (networkConstraints.networkType != 3) {
                    result = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        return result;
                    }

                    if (networkConstraints.networkType != 6) {
                        return result;
                    }
                }

                result = true;
                return result;
            default:
                NullChecks.checkNotNullParameter(workSpec, "workSpec");
                result = workSpec.constraints.storageNotLow;
                return result;
        }
    }

    /**
     * Every branch returns the negation, so type does not change the result, and a tracked true
     * means not constrained.
     */
    public final boolean invert(boolean value) {
        boolean result;
        switch (this.type) {
            case 0:
                result = !value;
                break;
            case 1:
                result = !value;
                break;
            default:
                result = !value;
        }

        return result;
    }

    @Override
    public final boolean isConstrained(Object value) {
        boolean result;
        // value must be a NetworkState for types 2 and 3 and a Boolean otherwise; a mismatched
        // object throws ClassCastException, and a null Boolean fails on unboxing.
        switch (this.type) {
            case 0:
                result = this.invert((Boolean) value);
                break;
            case 1:
                result = this.invert((Boolean) value);
                break;
            case 2:
                result = this.isNetworkValid((NetworkState) value);
                break;
            case 3:
                result = this.isNetworkValid((NetworkState) value);
                break;
            default:
                result = this.invert((Boolean) value);
        }

        return result;
    }

    public final boolean isNetworkValid(NetworkState state) {
        boolean usable;
        boolean result;
        switch (this.type) {
            case 2:
                result = true;
                NullChecks.checkNotNullParameter(state, "value");
                // From Android O a network counts as usable only if it is also validated, while
                // before O a connection alone suffices; the result is true exactly when the
                // network is unusable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    usable = state.isConnected;
                    if (usable) {
                        usable = state.isValidated;
                    }
                } else {
                    usable = state.isConnected;
                }

                if (usable) {
                    result = false;
                }

                return result;
            default:
                NullChecks.checkNotNullParameter(state, "value");
                // Type 3 and any other non-2 type are unblocked only on a connected, unmetered
                // network; for example, connected but metered returns true.
                if (state.isConnected && !state.isMetered) {
                    result = false;
                } else {
                    result = true;
                }

                return result;
        }
    }
}
