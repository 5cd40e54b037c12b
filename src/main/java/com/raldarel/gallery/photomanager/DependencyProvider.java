package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.util.List;

/**
 * DependencyProvider represents an object that creates a value from a context and declares what it depends on.
 */
public interface DependencyProvider {
    /**
     * Call this method to get lists of dependencies this provider depend on
     *
     * @return the dependencies of this provider
     */
    List dependencies();

    /**
     * Call this method to create the value of this provider
     *
     * @param context  Current context
     * @return  the value this provider creates
     */
    Object create(Context context);

}
