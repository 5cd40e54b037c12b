/*
 * Single-method callback that receives a permission request code to validate.
 */
package com.raldarel.gallery.photomanager;

public interface PermissionRequestCallback {
    void validateRequestPermissionsRequestCode(int i);
}
