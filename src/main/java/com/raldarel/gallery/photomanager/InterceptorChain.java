package com.raldarel.gallery.photomanager;

/** The rest of an HTTP call that an interceptor passes the request on to. */
public interface InterceptorChain {
}
