package com.raldarel.gallery.photomanager;

/** Marks a holder that other code calls back through (its action is AnimationController.endAnimation). */
public interface Callback5 {
}
