package com.raldarel.gallery.photomanager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an observer's no-argument method that a {@link LifecycleRegistry} calls when the given
 * event happens (ON_ANY: on every event).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LifecycleEventHandler {
    /**
     * Only public methods without arguments are called; any others carrying this annotation are
     * skipped.
     */
    LifecycleEvent value();
}
