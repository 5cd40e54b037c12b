/*
 * Interface extending MarkerInterface4 without adding any members.
 */
package com.raldarel.gallery.photomanager;

public interface ProviderMarker extends MarkerInterface4 {
}
