/*
 * Routes handler messages to a DrawableState: code 1 delivers a ready ImageTarget, and code 2
 * clears that target's pending cancel request.
 */
package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Message;

public final class PhotoMessageCallback implements Handler.Callback {
    public final DrawableState host;

    public PhotoMessageCallback(DrawableState host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 1 reports the message as handled; code 2 and unknown codes return false.
        if (msg.what == 1) {
            host.onImageReady((ImageTarget) msg.obj);
            return true;
        } else if (msg.what == 2) {
            ImageTarget target = (ImageTarget) msg.obj;
            host.requestCancel.clear(target);
        }
        return false;
    }
}
