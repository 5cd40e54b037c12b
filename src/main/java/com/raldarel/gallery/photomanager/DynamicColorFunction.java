/*
 * Adapts MaterialDynamicColors to java.util.function.Function: the constructor fixes an index, and
 * apply casts its argument to DynamicScheme and hands it, with the stored colors, to the lookup
 * chosen by that index. Cases 0, 2, 4, 9, 11, 13, 16, 17, 19, 24 and 26 all return
 * colors.highestSurface(scheme), and each other case calls one static helper on
 * MaterialDynamicColors. Because the raw Function type lets apply accept any Object, an argument
 * that is not a DynamicScheme fails with ClassCastException at the cast.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Picks the switch branch in apply; it is final, so one instance performs the same lookup on
     * every call.
     */
    public final int index;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.index = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Indices 0 through 28 have their own branch; any other value, including a negative one,
        // falls to default and calls OooOoo.
        switch (this.index) {
            case 0:
                // Several indices share this exact call, so two instances with different indices
                // can return the same color for the same scheme.
                return this.colors.highestSurface((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.OoooOoo(this.colors, (DynamicScheme) obj);
            case 2:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.OooO0o(this.colors, (DynamicScheme) obj);
            case 4:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.OoooOO0(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o000OO00(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.o0O0O00(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.o0000oO0(this.colors, (DynamicScheme) obj);
            case 9:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o0000OO0(this.colors, (DynamicScheme) obj);
            case 11:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.o000o0O(this.colors, (DynamicScheme) obj);
            case 13:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.o00000OO(this.colors, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.OooO0oo(this.colors, (DynamicScheme) obj);
            case 16:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 17:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.Oooo0(this.colors, (DynamicScheme) obj);
            case 19:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o0000oOO(this.colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o0000oOo(this.colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.Oooooo(this.colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.o0OO00O(this.colors, (DynamicScheme) obj);
            case 24:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.OooOOo0(this.colors, (DynamicScheme) obj);
            case 26:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.o0000Oo(this.colors, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.o00000O0(this.colors, (DynamicScheme) obj);
            default:
                // Default also catches out-of-range indices, so a wrong index yields a color
                // rather than an error.
                return MaterialDynamicColors.OooOoo(this.colors, (DynamicScheme) obj);
        }
    }
}
