/*
 * Each add method records one field of the value being encoded and returns a context, so field
 * calls can be chained; any of them may fail with IOException.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Where an ObjectEncoder writes a value's fields, each under its FieldDescriptor. */
public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;

    EncoderContext addObject(FieldDescriptor field, Object value) throws IOException;

    EncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    EncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    EncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;
}
