package com.raldarel.gallery.photomanager;

import android.content.res.TypedArray;

/**
 * Reads a shimmer's styled attributes into a {@link ColorSettings}. The attribute indices follow
 * the alphabetical order of the attribute names (base colour at 2, highlight colour at 12);
 * {@link ColorAttrLoader} adds the colour attributes.
 */
public class StyleAttributeParser {
    public final int kind;
    /**
     * Always holds a ColorSettings, which the cast in applyAttributes relies on.
     */
    public final Object settings = new ColorSettings();

    public StyleAttributeParser(int kind) {
        this.kind = kind;
    }

    public StyleAttributeParser applyAttributes(TypedArray a) {
        ColorSettings s = (ColorSettings) this.settings;
        // Each read falls back to the value already in the settings, so an attribute that is not
        // set keeps its default.
        s.autoStart = a.getBoolean(0, s.autoStart);
        s.clipToChildren = a.getBoolean(3, s.clipToChildren);
        s.direction = a.getInt(5, s.direction);
        s.dropoff = a.getFloat(6, s.dropoff);
        // The long default is narrowed to int for the read, and the int result is widened back
        // when stored.
        s.duration = a.getInt(7, (int) s.duration);
        s.fixedHeight = a.getDimensionPixelSize(8, s.fixedHeight);
        s.fixedWidth = a.getDimensionPixelSize(9, s.fixedWidth);
        s.heightRatio = a.getFloat(10, s.heightRatio);
        s.intensity = a.getFloat(13, s.intensity);
        s.repeatCount = a.getInt(14, s.repeatCount);
        s.startDelay = a.getInt(15, (int) s.startDelay);
        s.repeatMode = a.getInt(16, s.repeatMode);
        s.shape = a.getInt(17, s.shape);
        s.tilt = a.getFloat(18, s.tilt);
        s.widthRatio = a.getFloat(19, s.widthRatio);
        // Returns this, so calls can be chained.
        return this;
    }
}
