package com.raldarel.gallery.photomanager;

/** Something that stands for a Java class. */
public interface ClassContainer {
    Class getJClass();
}
