/*
 * Ties listener registration on a view's tree observer to the view's attach state, picking the
 * behavior from the kind code given at construction. For kinds 0 and 1, attaching does nothing and
 * detaching removes the holder's global layout listener and then unregisters this callback. Any
 * other kind adds the target as a draw listener once the view is attached, unregisters itself
 * then, and on detach only unregisters itself.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener implements View.OnAttachStateChangeListener
{
    /**
     * Chooses the branch in both callbacks; 0 and 1 behave the same, and every other value takes
     * the default branches.
     */
    public final int kind;
    /**
     * A LayoutListenerTarget for kinds 0 and 1, otherwise an OnDrawListener; the casts throw
     * ClassCastException if it is neither.
     */
    public final Object target;

    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view)
    {
        int kind = this.kind;
        switch (kind) {
            case 1:
            case 0:
                break;

            default:
                view.getViewTreeObserver().addOnDrawListener((ViewTreeObserver.OnDrawListener) target);
                // Unregistering after the first attach means a later re-attach does not add the
                // draw listener a second time.
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
        ViewTreeObserver observer;
        int kind = this.kind;
        switch (kind) {
            case 0:
                LayoutListenerTarget target = (LayoutListenerTarget) this.target;
                // A dead observer is replaced by the view's current one before removing the listener
                observer = target.viewTreeObserver;
                if (observer != null)
                {
                    if (!observer.isAlive())
                        target.viewTreeObserver = view.getViewTreeObserver();
                    target.viewTreeObserver.removeGlobalOnLayoutListener(target.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;

            case 1:
                LayoutListenerTarget holder = (LayoutListenerTarget) this.target;
                // A dead observer is replaced by the view's current one before removing the listener
                observer = holder.viewTreeObserver;
                if (observer != null)
                {
                    if (!observer.isAlive())
                        holder.viewTreeObserver = view.getViewTreeObserver();
                    holder.viewTreeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;

            default:
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
