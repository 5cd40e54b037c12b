package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/** A content found by its key path, whose animated properties can take value callbacks. */
public interface ShapeProvider {
    String getName();

    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    /** Lets callback give the value of property (a LottieProperty constant). */
    void addValueCallback(LinkedNode callback, Object property);
}
