package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Reads one value of an animation file (a point, a number, a shape...) at the given scale.
 */
public interface TypeAdapter {
    /**
     * Errors while reading pass out as IOException.
     */
    Object parse(JsonReader reader, float scale) throws IOException;
}
