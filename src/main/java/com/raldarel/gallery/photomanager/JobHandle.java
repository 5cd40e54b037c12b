package com.raldarel.gallery.photomanager;

/** A job: work with a lifecycle that ends once. */
public interface JobHandle extends ContextElement {
}
