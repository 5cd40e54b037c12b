/*
 * Holds the property keys as static constants, and the class cannot be instantiated. Each key is a
 * string naming one property, grouped as general paint (opacity, colour filter, gradient, blur),
 * drop shadow, position and polystar shape values.
 */
package com.raldarel.gallery.photomanager;

/** The animated properties a value callback can be set for; compared by identity. */
public final class LottieProperty {
    private LottieProperty() {
    }

    /**
     * Typed Object, so callers pass these fields as opaque keys. A string built at run time with
     * the same text is equal but is not the same object, so it would not match where keys are
     * compared by identity.
     */
    public static final Object OPACITY = "opacity";
    public static final Object COLOR_FILTER = "colorFilter";
    public static final Object GRADIENT_COLOR = "gradientColor";
    public static final Object BLUR_RADIUS = "blurRadius";
    public static final Object DROP_SHADOW_COLOR = "dropShadowColor";
    public static final Object DROP_SHADOW_OPACITY = "dropShadowOpacity";
    public static final Object DROP_SHADOW_DIRECTION = "dropShadowDirection";
    public static final Object DROP_SHADOW_DISTANCE = "dropShadowDistance";
    public static final Object DROP_SHADOW_RADIUS = "dropShadowRadius";
    public static final Object POSITION = "position";
    public static final Object POLYSTAR_POINTS = "polystarPoints";
    public static final Object POLYSTAR_ROTATION = "polystarRotation";
    public static final Object POLYSTAR_INNER_RADIUS = "polystarInnerRadius";
    public static final Object POLYSTAR_OUTER_RADIUS = "polystarOuterRadius";
    public static final Object POLYSTAR_INNER_ROUNDEDNESS = "polystarInnerRoundedness";
    public static final Object POLYSTAR_OUTER_ROUNDEDNESS = "polystarOuterRoundedness";
}
