/*
 * Chooses which child to show from the view's state: the platform calls onStateChange because
 * isStateful returns true, and the first child in order whose state set matches is selected.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** A state-list drawable: shows the child whose state set matches its state. */
public class ShapeDrawable extends ResourceMapper {
    public final ShapeDrawableState state;

    public ShapeDrawable(ShapeDrawableState state, Resources res) {
        // The drawable keeps a ShapeDrawableState built from the given state, this drawable and
        // res, and returns it from getConstantState.
        this.state = new ShapeDrawableState(state, this, res);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        for (int i = 0; i < state.childCount; i++) {
            int[] wanted = state.stateSets[i];
            // A null state set matches any state, so a child without one is chosen for every state
            // that no earlier child matched.
            if (wanted == null || android.util.StateSet.stateSetMatches(wanted, stateSet)) {
                return selectDrawable(state, i);
            }
        }
        return selectDrawable(state, -1);
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /** Inflates a selector from XML (the platform's state-list drawable). */
    public static Drawable createFromXmlInner(Context context, Resources.Theme theme, Resources res, AttributeSet attrs, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }
}
