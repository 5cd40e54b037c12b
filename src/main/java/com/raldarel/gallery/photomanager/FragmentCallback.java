/*
 * Callback interface that hands a single Fragment to its implementer.
 */
package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragment(Fragment fragment);
}
