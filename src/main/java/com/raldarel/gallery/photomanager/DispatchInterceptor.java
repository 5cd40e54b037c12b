package com.raldarel.gallery.photomanager;

/** A context element that intercepts continuations, found under ContextKeys.INTERCEPTOR. */
public interface DispatchInterceptor extends ContextElement {
}
