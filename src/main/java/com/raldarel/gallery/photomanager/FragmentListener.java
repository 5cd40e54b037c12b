/*
 * Base for fragment lifecycle callbacks. Every hook has an empty body, so subclasses override only
 * the events they need.
 */
package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;

public abstract class FragmentListener {

    public void onFragmentCreated(Fragment fragment) {}

    public void onFragmentViewCreated(Fragment fragment) {}

    public void onFragmentAttached(Fragment fragment) {}

    public void onFragmentStarted(Fragment fragment) {}
}
