package com.raldarel.gallery.photomanager;

/**
 * An owner's lifecycle: observers are added and removed through AbstractSubscriber's onStart and
 * onStop; subclasses supply the state and the dispatch.
 */
public abstract class Lifecycle extends AbstractSubscriber {}
