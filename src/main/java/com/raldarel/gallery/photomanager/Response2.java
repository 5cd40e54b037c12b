package com.raldarel.gallery.photomanager;

/** An HTTP response as the interceptors and callbacks hand it on. */
public class Response2 {
}
