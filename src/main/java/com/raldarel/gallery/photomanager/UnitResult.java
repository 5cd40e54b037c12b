/*
 * One shared INSTANCE stands for a result with no value; toString prints the Kotlin Unit name.
 */
package com.raldarel.gallery.photomanager;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
