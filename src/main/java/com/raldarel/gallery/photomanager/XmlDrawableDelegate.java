package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Inflates one kind of drawable from its XML. */
public interface XmlDrawableDelegate {
    /**
     * The parser and attrs describe the same element, and the theme resolves its theme attributes.
     */
    Drawable createFromXml(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme);
}
