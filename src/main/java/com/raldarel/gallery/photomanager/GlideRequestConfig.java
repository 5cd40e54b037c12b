package com.raldarel.gallery.photomanager;

/**
 * A set of Glide request options applied to other options or requests, under the name the app
 * uses.
 */
public final class GlideRequestConfig extends RequestOptionsBase<GlideRequestConfig> {
}
