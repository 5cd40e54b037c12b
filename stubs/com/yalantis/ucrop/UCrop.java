package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for uCrop's UCrop: the request code and result extras by which a crop result comes
 * back in onActivityResult.
 */
public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private UCrop() {
    }

    /** The uri of the cropped image in a crop result, or null. */
    public static Uri getOutput(Intent result) {
        // A null intent gives null here, unlike uCrop, which throws.
        return result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The error of a failed crop, or null. */
    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
