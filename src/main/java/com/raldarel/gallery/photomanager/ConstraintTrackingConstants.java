/*
 * The static initializer fixes INITIAL_INDEX at zero and checks that the prefixed log tag built
 * from TAG is non-null.
 */
package com.raldarel.gallery.photomanager;

public abstract class ConstraintTrackingConstants {
    public static final int INITIAL_INDEX;
    private static final String TAG = "ConstraintTrkngWrkr";

    static {
        INITIAL_INDEX = 0;
        NullChecks.checkNotNullExpressionValue(WorkLogger.tagWithPrefix(TAG), "tagWithPrefix(\"ConstraintTrkngWrkr\")");
    }
}
