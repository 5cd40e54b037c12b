/*
 * Gives the message code raw field access: a single Unsafe instance, fetched once by reflection
 * when the class loads, backs both reads and writes.
 */
package com.raldarel.gallery.photomanager;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object's field by its raw offset, as the message schemas address fields.
 */
public final class MemoryAccess {
    private static final Unsafe UNSAFE = loadUnsafe();

    private MemoryAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Thrown during class initialization, so the first use of MemoryAccess fails with
            // ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    /**
     * The argument order differs from getObject: the target comes first here.
     */
    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
