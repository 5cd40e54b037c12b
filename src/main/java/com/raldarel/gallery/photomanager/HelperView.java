package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that only carries a layout helper widget (barrier and the like). It reads its
 * attributes in init and hands its widget the container before each layout.
 */
public abstract class HelperView extends View {
    public HelperParams helperWidget;

    public HelperView(Context context) {
        super(context);
        // Runs before subclass field initializers, so an overriding init sees those fields unset.
        init(null);
    }

    public void init(AttributeSet attrs) {
    }

    /**
     * Links the widget to the view's layout parameters when the parent is a constraint layout;
     * no such parent exists in this app, so there is nothing to link.
     */
    public void validateParams() {
    }

    /**
     * Called before each layout pass with the container widget and the layout direction.
     */
    public abstract void updatePreLayout(ConstraintWidget container, boolean isRtl);
}
