/*
 * Holds a gradient as parallel arrays of stop positions and colors. resample computes a color for
 * each new position by linear interpolation between the neighbouring stops, and clamps positions
 * that fall outside the range to the end colors.
 */
package com.raldarel.gallery.photomanager;

import java.util.Arrays;

public final class ColorStops {
    public final int[] colors;
    public final float[] positions;

    public ColorStops(float[] positions2, int[] colors2) {
        this.positions = positions2;
        this.colors = colors2;
    }

    public final ColorStops resample(float[] newPositions) {
        int[] colors2 = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            float newOffset = newPositions[i];
            // Arrays.binarySearch needs positions sorted in ascending order. A hit returns the
            // index, and a miss returns minus the insertion point, minus one.
            int searchResult = Arrays.binarySearch(this.positions, newOffset);
            if (searchResult >= 0) {
                colors2[i] = this.colors[searchResult];
            } else {
                // Example: with positions {0, 0.5, 1} and offset 0.25, the search returns -2, so
                // the insertion index is 1. The fraction is (0.25 - 0) / (0.5 - 0) = 0.5 between
                // colors[0] and colors[1].
                int insertionIndex = -(searchResult + 1);
                // An offset before the first stop takes the first color.
                if (insertionIndex == 0) {
                    colors2[i] = this.colors[0];
                } else if (insertionIndex >= this.colors.length) {
                    colors2[i] = this.colors[this.colors.length - 1];
                } else {
                    int insertionIndex2 = insertionIndex - 1;
                    float startPosition = this.positions[insertionIndex2];
                    float endPosition = this.positions[insertionIndex];
                    colors2[i] = ViewFinder.interpolateColor(this.colors[insertionIndex2], (newOffset - startPosition) / (endPosition - startPosition), this.colors[insertionIndex]);
                }
            }
        }
        return new ColorStops(newPositions, colors2);
    }
}
