/*
 * Static pass-throughs to the platform: two methods inflate drawables from XML with a theme, and
 * one reads a TypedArray's changing-configuration flags. Each returns or throws exactly what the
 * wrapped call does.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableInflater {
    public static Drawable createFromXml(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Fills a drawable the caller already created from the parser's current element, instead of
     * building a new one.
     */
    public static void inflateDrawable(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }

    public static int getChangingConfigurations(TypedArray a) {
        return a.getChangingConfigurations();
    }
}
