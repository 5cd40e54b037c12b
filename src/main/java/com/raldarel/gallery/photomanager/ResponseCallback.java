/*
 * Callback pair for a call: failure gets the call and an IOException, success gets the call and
 * its response.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(Copyable call, IOException e);
    void onResponse(Copyable call, Response2 response);
}
