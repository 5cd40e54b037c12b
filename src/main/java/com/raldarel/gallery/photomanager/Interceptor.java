/*
 * Declares one method that turns an InterceptorChain into a Response2.
 */
package com.raldarel.gallery.photomanager;

public interface Interceptor {
    Response2 intercept(InterceptorChain chain);
}
