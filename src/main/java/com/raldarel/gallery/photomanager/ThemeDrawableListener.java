/*
 * Keeps an AnimatedDrawableHolder's fullyShown flag in step with whether its animator's value
 * equals 1.0, and invalidates the drawable only when that flag flips.
 */
package com.raldarel.gallery.photomanager;

public final class ThemeDrawableListener implements AnimationListener {
    public final AnimatedDrawableHolder owner;

    public ThemeDrawableListener(AnimatedDrawableHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged() {
        AnimatedDrawableHolder themeDrawableHolder = this.owner;
        // This is an exact float comparison, so a value such as 0.999 counts as not complete.
        boolean isComplete = themeDrawableHolder.animator.getFloatValue() == 1.0f;
        
        if (isComplete != themeDrawableHolder.fullyShown) {
            themeDrawableHolder.fullyShown = isComplete;
            themeDrawableHolder.drawable.invalidateSelf();
        }
    }
}
