/*
 * Fills a ColorSettings object from styled attributes, with a mode fixed in the constructor. Mode
 * 1 applies the superclass attributes, then takes the RGB of baseColor from index 2 and
 * highlightColor from index 12. Other modes only use the superclass.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.TypedArray;

public final class ColorAttrLoader extends StyleAttributeParser {
    /**
     * Only the value 1 selects the extra color handling in applyAttributes.
     */
    public final int mode;

    /**
     * Mode 1 turns alphaEnabled off, and every other mode turns it on.
     */
    public ColorAttrLoader(int i) {
        super(6);
        this.mode = i;
        if (i != 1) {
            ((ColorSettings) this.settings).alphaEnabled = true;
        } else {
            ((ColorSettings) this.settings).alphaEnabled = false;
        }
    }

    @Override
    public final StyleAttributeParser applyAttributes(TypedArray typedArray) {
        switch (this.mode) {
            case 1:
                super.applyAttributes(typedArray);
                if (typedArray.hasValue(2)) {
                    // Example: an attribute of 0xFF112233 over an existing 0x80FFFFFF gives
                    // 0x80112233.
                    ColorSettings colorSettings = (ColorSettings) this.settings;
                    // Take the RGB part from the attribute but keep the existing alpha.
                    colorSettings.baseColor = (typedArray.getColor(2, colorSettings.baseColor) & 16777215) | (colorSettings.baseColor & -16777216);
                }
                if (typedArray.hasValue(12)) {
                    ColorSettings colorSettings2 = (ColorSettings) this.settings;
                    colorSettings2.highlightColor = typedArray.getColor(12, colorSettings2.highlightColor);
                }
                // Returns this parser, and the superclass's return value is not used.
                return this;
            default:
                return super.applyAttributes(typedArray);
        }
    }
}
