package com.raldarel.gallery.photomanager;

/**
 * Declares no members, so subclasses supply all state and behavior.
 */
public abstract class Lifecycle {}
