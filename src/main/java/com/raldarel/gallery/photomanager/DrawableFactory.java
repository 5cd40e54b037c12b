/*
 * Inflates a drawable from an XML parser, with the kind fixed at construction choosing the type: 0
 * a shape drawable, 1 an animated vector drawable, 2 the class named by the element's class
 * attribute, and anything else a vector drawable. Every branch catches all exceptions and returns
 * null instead, so callers must treat null as a failed inflation. Resources come from the given
 * context, and the theme is passed through to inflation.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class DrawableFactory implements XmlDrawableDelegate {
    // Selects which kind of drawable is inflated.
    public final int kind;

    public final Drawable createFromXml(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) {
        int i = this.kind;
        Drawable drawable = null;
        switch (i) {
            case 0:
                try {
                    return ShapeDrawable.createFromXmlInner(context, theme, context.getResources(), attributeSet, xmlResourceParser);
                } catch (Exception unused) {
                    return drawable;
                }
            case 1:
                try {
                    Resources resources2 = context.getResources();
                    AnimatedVectorDrawableImpl animatedDrawable = new AnimatedVectorDrawableImpl(context);
                    animatedDrawable.inflate(resources2, xmlResourceParser, attributeSet, theme);
                    return animatedDrawable;
                } catch (Exception unused2) {
                    return drawable;
                }
            // Kind 2 returns null when the element has no class attribute.
            case 2:
                String classAttribute = attributeSet.getClassAttribute();
                if (classAttribute != null) {
                    try {
                        // Loads the named class with this class's loader, requires it to be a
                        // Drawable subclass with a no-argument constructor, and instantiates it.
                        Drawable newInstance = DrawableFactory.class.getClassLoader().loadClass(classAttribute).asSubclass(Drawable.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        DrawableInflater.inflateDrawable(newInstance, context.getResources(), xmlResourceParser, attributeSet, theme);
                        // Assigned only after inflation succeeds, so a failure during inflation
                        // still yields null rather than a partly inflated instance.
                        drawable = newInstance;
                    } catch (Exception unused3) {
                    }
                }
                return drawable;
            default:
                try {
                    Resources resources3 = context.getResources();
                    VectorDrawableImpl vectorDrawable = new VectorDrawableImpl();
                    vectorDrawable.inflate(resources3, xmlResourceParser, attributeSet, theme);
                    return vectorDrawable;
                } catch (Exception unused4) {
                    return drawable;
                }
        }
    }

    /**
     * Values other than 0, 1 and 2 all produce vector drawables.
     */
    public DrawableFactory(int i) {
        this.kind = i;
    }
}
