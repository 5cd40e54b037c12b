/*
 * Builds a BaseRequest, passing on only the uri, width and height of RequestOptions.
 */
package com.raldarel.gallery.photomanager;

public final class PhotoRequest extends BaseRequest {
    public PhotoRequest(RequestOptions options) {
        super(options.uri, options.width, options.height);
    }
}
