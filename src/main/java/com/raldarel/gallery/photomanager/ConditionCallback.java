package com.raldarel.gallery.photomanager;

/** Told when a condition it waits for (such as the keyboard closing) is met. */
public interface ConditionCallback {
}
