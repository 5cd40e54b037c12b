/*
 * Apart from highestSurface, each method here answers the scheme's source color as an Integer,
 * where Material gives a DynamicColor per role, each with its own tone.
 */
package com.google.android.material.color.utilities;

/**
 * Stand-in for Material's MaterialDynamicColors: the color roles of a dynamic scheme. A scheme
 * here has one source color, so each role answers the source color as an ARGB Integer, and the
 * surface roles the light or dark surface color.
 */
public class MaterialDynamicColors {

    /** The highest surface color of the scheme (dark or light). */
    public Object highestSurface(DynamicScheme scheme) {
        // These are fixed colors picked by isDark alone, where Material answers the scheme's
        // surfaceBright or surfaceDim DynamicColor.
        return scheme.isDark ? 0xFF1C1B1F : 0xFFFFFBFE;
    }

    /**
     * No tone is derived, so all these roles give the same color and any contrast between roles is
     * lost.
     */
    private static Object role(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object OooO0o(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooO0oo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOOo0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOoo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooo0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OoooOO0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OoooOoo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooooo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o00000O0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o00000OO(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000OO0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000Oo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000oO0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000oOO(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000oOo(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000OO00(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000o0O(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0O0O00(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0OO00O(MaterialDynamicColors colors, DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooO00o(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooO0o0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOOo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOo00(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOoo0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object OooOooO(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooo000(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooo00O(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Oooo0oO(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Ooooo00(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object Ooooooo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000O00(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000O0O(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000OOO(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000OOo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000Oo0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o0000o0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000O(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000O00(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000O0o(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000O0oo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000OO0o(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000OOo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000Oo(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000Oo0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000OoO(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000o0O0(DynamicScheme scheme) {
        return role(scheme);
    }

    public static Object o000o0OO(DynamicScheme scheme) {
        return role(scheme);
    }
}
