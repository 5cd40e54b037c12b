/*
 * Turns a flat float list into ColorStops for a gradient and, through compressStackTrace, shortens
 * stack traces; count is the only state, and parse may overwrite it. parse reads four floats per
 * color stop, then optional position and opacity pairs. It merges both position lists so that
 * every merged position gets one ARGB color, with its alpha or its RGB interpolated.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Does two jobs chosen by mode: mode 1 trims stack traces and any other mode collapses repeated
 * frames. parse reads a gradient from a flat list of floats. count is the frame limit, the
 * repeat limit or the color stop count, and -1 derives the stop count from the data.
 */
public final class GradientColorAdapter implements TypeAdapter, StackTraceTrimmer {
    public final int mode;
    /**
     * parse overwrites this when it expands a single-color list or resolves -1, so a later parse
     * reuses that stop count instead of deriving it again.
     */
    public int count;

    public GradientColorAdapter(int count, int mode) {
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final StackTraceElement[] compressStackTrace(StackTraceElement[] elements) {
        StackTraceElement[] result = elements;
        switch (this.mode) {
            case 1:
                // keeps the first and last frames and drops the middle ones
                int length = elements.length;
                int limit = this.count;
                if (length > limit) {
                    // Example: limit 5 with 10 frames gives tail 2 and head 3, keeping frames 0 to
                    // 2 and 8 to 9; a trace at or under the limit is returned as the same array.
                    int tail = limit / 2;
                    int head = limit - tail;
                    result = new StackTraceElement[limit];
                    System.arraycopy(elements, 0, result, 0, head);
                    System.arraycopy(elements, elements.length - tail, result, head, tail);
                }
                return result;
            default:
                // collapses repeated frame sequences, keeping at most maxRepeats copies of each
                int maxRepeats = this.count;
                // Maps each frame to the index where it was last seen, so a recurrence marks the
                // start of a possible repeated block.
                HashMap lastIndex = new HashMap();
                StackTraceElement[] buffer = new StackTraceElement[elements.length];
                int size = 0;
                int repeats = 1;
                int index = 0;
                while (index < elements.length) {
                    StackTraceElement element = elements[index];
                    Integer previous = (Integer) lastIndex.get(element);
                    boolean repeated = false;
                    if (previous != null) {
                        int start = previous.intValue();
                        int span = index - start;
                        // The block from the earlier index up to here counts as repeated only if
                        // the same number of frames starting here fit inside the array and match
                        // it one by one.
                        if (index + span <= elements.length) {
                            int k = 0;
                            while (true) {
                                if (k >= span) {
                                    repeated = true;
                                    break;
                                }
                                if (!elements[start + k].equals(elements[index + k])) {
                                    break;
                                }
                                k++;
                            }
                        }
                    }
                    int last;
                    if (repeated) {
                        int span = index - previous.intValue();
                        // Example with maxRepeats 2 and frames A B A B A B: A and B are copied,
                        // the second A B block is copied and repeats becomes 2, and the third
                        // block is skipped, giving A B A B.
                        if (repeats < maxRepeats) {
                            System.arraycopy(elements, index, buffer, size, span);
                            size += span;
                            repeats++;
                        }
                        // Skips past the whole matched block, whether or not it was copied.
                        last = index + span - 1;
                    } else {
                        buffer[size] = elements[index];
                        size++;
                        last = index;
                        // Any non-repeated frame resets the count, so a later repetition starts
                        // over at one copy.
                        repeats = 1;
                    }
                    lastIndex.put(element, Integer.valueOf(index));
                    index = last + 1;
                }
                StackTraceElement[] trimmed = new StackTraceElement[size];
                System.arraycopy(buffer, 0, trimmed, 0, size);
                // Returns the input array itself when nothing was dropped.
                return size < elements.length ? trimmed : result;
        }
    }

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        ArrayList values = new ArrayList();
        // A peek result of 1 marks the floats as wrapped in an array, which is opened here and
        // closed after reading.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        // Four values led by 1.0 become two identical stops at 0 and 1: [1, r, g, b] turns into
        // [0, r, g, b, 1, r, g, b], with count forced to 2.
        if (values.size() == 4 && ((Float) values.get(0)).floatValue() == 1.0f) {
            values.set(0, Float.valueOf(0.0f));
            values.add(Float.valueOf(1.0f));
            values.add((Float) values.get(1));
            values.add((Float) values.get(2));
            values.add((Float) values.get(3));
            this.count = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.count == -1) {
            // Example: ten values with count -1 give two stops, leaving two values for one opacity
            // pair.
            this.count = values.size() / 4;
        }
        int stopCount = this.count;
        float[] positions = new float[stopCount];
        int[] colors = new int[stopCount];
        int i = 0;
        int red = 0;
        int green = 0;
        while (true) {
            // Each stop takes four floats in the order position, red, green, blue, with each
            // channel in 0 to 1 scaled by 255; red and green wait in locals until blue completes
            // the opaque color.
            if (i >= this.count * 4) {
                break;
            }
            int stop = i / 4;
            double value = ((Float) values.get(i)).floatValue();
            int component = i % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[stop] = Color.argb(255, red, green, (int) (value * 255.0d));
                        }
                    } else {
                        green = (int) (value * 255.0d);
                    }
                } else {
                    red = (int) (value * 255.0d);
                }
            } else if (stop > 0) {
                float previousPosition = positions[stop - 1];
                float position = (float) value;
                // A position not above the previous one is replaced by itself plus 0.01, so 0.5
                // after 0.5 becomes 0.51.
                if (previousPosition >= position) {
                    positions[stop] = position + 0.01f;
                } else {
                    positions[stop] = (float) value;
                }
            } else {
                positions[stop] = (float) value;
            }
            i++;
        }
        ColorStops colorStops = new ColorStops(positions, colors);
        int colorValues = this.count * 4;
        if (values.size() > colorValues) {
            // Values after the color stops are read as position and opacity pairs; because
            // colorValues is a multiple of four, even indices are positions.
            int opacityCount = (values.size() - colorValues) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityStop = 0;
            for (int j = colorValues; j < values.size(); j++) {
                if (j % 2 == 0) {
                    opacityPositions[opacityStop] = ((Float) values.get(j)).floatValue();
                } else {
                    opacities[opacityStop] = ((Float) values.get(j)).floatValue();
                    opacityStop++;
                }
            }
            float[] merged = colorStops.positions;
            if (merged.length == 0) {
                merged = opacityPositions;
            } else if (opacityCount != 0) {
                // merges both sorted position lists, dropping values present in both
                int mergedLength = merged.length + opacityCount;
                float[] combined = new float[mergedLength];
                int duplicates = 0;
                int opacityIndex = 0;
                int colorIndex = 0;
                for (int j = 0; j < mergedLength; j++) {
                    // NaN marks an exhausted list, so the other list's remaining positions are
                    // taken in order.
                    float colorPosition = colorIndex < merged.length ? merged[colorIndex] : Float.NaN;
                    float opacityPosition = opacityIndex < opacityCount ? opacityPositions[opacityIndex] : Float.NaN;
                    if (Float.isNaN(opacityPosition) || (colorPosition < opacityPosition && !Float.isNaN(colorPosition))) {
                        combined[j] = colorPosition;
                        colorIndex++;
                    } else if (Float.isNaN(colorPosition) || (opacityPosition < colorPosition && !Float.isNaN(opacityPosition))) {
                        combined[j] = opacityPosition;
                        opacityIndex++;
                    } else {
                        combined[j] = colorPosition;
                        colorIndex++;
                        opacityIndex++;
                        duplicates++;
                    }
                }
                // Example: color positions 0 and 1 with opacity positions 0 and 0.5 merge to 0,
                // 0.5, 1, and the one duplicate slot is trimmed off the end.
                if (duplicates != 0) {
                    combined = Arrays.copyOf(combined, mergedLength - duplicates);
                }
                merged = combined;
            }
            int length = merged.length;
            int[] mergedColors = new int[length];
            for (int j = 0; j < length; j++) {
                float position = merged[j];
                int colorSearch = Arrays.binarySearch(positions, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                int[] stopColors = colorStops.colors;
                // Positions that are not color stops, or that match an opacity stop past the
                // first, take their alpha directly from an opacity stop and their RGB from the
                // color stops.
                if (colorSearch < 0 || opacitySearch > 0) {
                    if (opacitySearch < 0) {
                        // A miss returns -(insertion point) - 1, so this converts it to the
                        // insertion point, the index of the next opacity stop above the position.
                        opacitySearch++;
                        opacitySearch = -opacitySearch;
                    }
                    float opacity = opacities[opacitySearch];
                    if (stopColors.length < 2 || position == positions[0]) {
                        mergedColors[j] = Color.argb((int) (opacity * 255.0f), Color.red(stopColors[0]), Color.green(stopColors[0]), Color.blue(stopColors[0]));
                    } else {
                        int k = 1;
                        while (true) {
                            if (k >= stopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            // Finds the first color stop at or past the position, stopping at the
                            // last stop, then blends its RGB with the previous stop's; for
                            // example, stops at 0 and 1 with position 0.5 give fraction 0.5.
                            if (positions[k] < position && k != stopCount - 1) {
                                k++;
                            } else {
                                break;
                            }
                        }
                        int prev = k - 1;
                        float fraction = Math.max(0.0f, Math.min(1.0f, (position - positions[prev]) / (positions[k] - positions[prev])));
                        mergedColors[j] = Color.argb((int) (opacity * 255.0f), ViewFinder.lerp(Color.red(stopColors[prev]), fraction, Color.red(stopColors[k])), ViewFinder.lerp(Color.green(stopColors[prev]), fraction, Color.green(stopColors[k])), ViewFinder.lerp(Color.blue(stopColors[prev]), fraction, Color.blue(stopColors[k])));
                    }
                } else {
                    // Positions that are color stops keep that stop's RGB and take alpha from the
                    // opacity stops, using the first opacity when there are fewer than two or the
                    // position is at or before the first.
                    int color = stopColors[colorSearch];
                    if (opacityCount < 2 || position <= opacityPositions[0]) {
                        mergedColors[j] = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        int k = 1;
                        while (true) {
                            if (k >= opacityCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float opacityPosition = opacityPositions[k];
                            if (opacityPosition < position && k != opacityCount - 1) {
                                k++;
                                continue;
                            }
                            int alpha;
                            if (opacityPosition <= position) {
                                alpha = (int) (255.0f * opacities[k]);
                            } else {
                                float prevPosition = opacityPositions[k - 1];
                                float prevOpacity = opacities[k - 1];
                                float nextOpacity = opacities[k];
                                PointF point = PointUtils.tempPoint;
                                // Linear alpha between the bracketing opacity stops; for example,
                                // opacity 1 at 0 and 0 at 1 with position 0.25 gives 0.75 and
                                // alpha 191.
                                float interpolated = prevOpacity + (((position - prevPosition) / (opacityPosition - prevPosition)) * (nextOpacity - prevOpacity));
                                alpha = (int) (255.0f * interpolated);
                            }
                            mergedColors[j] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                            break;
                        }
                    }
                }
            }
            // When opacity pairs exist, the result uses the merged positions in place of the
            // color-only stops.
            colorStops = new ColorStops(merged, mergedColors);
        }
        return colorStops;
    }
}
