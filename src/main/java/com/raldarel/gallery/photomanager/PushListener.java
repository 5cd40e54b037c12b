package com.raldarel.gallery.photomanager;

/** Told of the streams the server pushes on a connection. */
public interface PushListener {
}
