/*
 * Mutable pair of a label and a weight, starting as empty string and zero.
 */
package com.raldarel.gallery.photomanager;

public final class ScalarValue {
    public String label = "";
    public float weight = 0.0f;
}
