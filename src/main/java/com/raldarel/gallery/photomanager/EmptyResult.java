/*
 * Result subclass that passes null for both base constructor arguments.
 */
package com.raldarel.gallery.photomanager;

public final class EmptyResult extends CustomTabsServiceHelper {

        protected EmptyResult()
        {
            super(null, null);
        }
}
