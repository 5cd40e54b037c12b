/*
 * Calls View's matrix transforms to global and local coordinates. After the first
 * NoSuchMethodError from either call, that call is skipped for every instance.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransformHelper extends ViewUtilsBase {
    /**
     * Start true and only ever change to false.
     */
    public static boolean globalMatrixSupported = true;
    public static boolean localMatrixSupported = true;

    public void transformToGlobal(View v, Matrix matrix) {
        if (!globalMatrixSupported) {
            return;
        }
        try {
            v.transformMatrixToGlobal(matrix);
        } catch (NoSuchMethodError e) {
            globalMatrixSupported = false;
        }
    }

    public void transformToLocal(View v, Matrix matrix) {
        if (!localMatrixSupported) {
            return;
        }
        try {
            v.transformMatrixToLocal(matrix);
        } catch (NoSuchMethodError e) {
            localMatrixSupported = false;
        }
    }
}
