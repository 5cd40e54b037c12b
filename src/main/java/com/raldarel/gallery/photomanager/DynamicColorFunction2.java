/*
 * Maps a DynamicScheme to a value from one of the static MaterialDynamicColors methods, with the
 * method fixed by the id given at construction. apply is the only behaviour: the switch runs once
 * per call and passes the argument, cast to DynamicScheme, straight through.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * A raw Function, so callers get Object back and must cast the result themselves.
 */
public final class DynamicColorFunction2 implements Function {
    /**
     * Chooses the method; ids 0 to 28 each have their own case.
     */
    public final int id;

    /**
     * The id is stored unchecked, and the same instance always calls the same method.
     */
    public DynamicColorFunction2(final int i) {
        id = i;
    }

    /**
     * The chosen method's result is returned as it is, without conversion.
     */
    @Override
    public final Object apply(final Object obj) {
        // Cases 0 to 28 select 29 different methods; any other id, negative or above 28, falls to
        // the default case, so an out-of-range id still returns a value instead of failing.
        switch (id) {
            case 0:
                // Each case casts obj, so a non-DynamicScheme argument throws ClassCastException
                // in whichever case runs.
                return MaterialDynamicColors.Oooo0oO((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.Ooooo00((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.Oooo((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o0000OOo((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o000OoO((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o0000Oo0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o0000o0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.OooOo00((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.o000o0OO((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.OooO0o0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o000Oo((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.o000O00((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.OooOooO((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.o000O0o((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.Oooo000((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.Oooo00O((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o000((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.OooOOo((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o000OO0o((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.o0000O0O((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o000O((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o000Oo0((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.o000O0oo((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.o000OOo((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.Ooooooo((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.o0000OOO((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.o000o0O0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.OooOoo0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.OooO00o((DynamicScheme) obj);
            // The default serves as a thirtieth choice, reached by id 29 or any unmatched id.
            default:
                return MaterialDynamicColors.o0000O00((DynamicScheme) obj);
        }
    }
}
