package com.raldarel.gallery.photomanager;

/** An activity told the outcome of a permission request. */
public interface PermissionsResultCallback {
    /**
     * grantResults matches permissions by index; each entry says whether that permission was
     * granted or denied.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
