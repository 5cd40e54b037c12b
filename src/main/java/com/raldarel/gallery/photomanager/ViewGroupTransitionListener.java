/*
 * Keeps a scene root's layout suppressed only while its transition is actively running. Resume
 * suppresses layout, while pause, cancel and end release it. After a cancel, end skips the second
 * release. End also detaches this listener so it does not fire on later runs of the same
 * transition.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ViewGroupTransitionListener extends TransitionListener3
{
    public boolean cancelled = false;
    public final ViewGroup sceneRoot;

    public ViewGroupTransitionListener(@NonNull ViewGroup viewGroup)
    {
        this.sceneRoot = viewGroup;
    }

    @Override
    public final void onTransitionCancel(@NonNull Transition transition)
    {
        ViewGroupHelper.suppressLayout(this.sceneRoot, false);
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(@NonNull Transition transition)
    {
        if (!this.cancelled)
        {
            ViewGroupHelper.suppressLayout(this.sceneRoot, false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(@NonNull Transition transition)
    {
        ViewGroupHelper.suppressLayout(this.sceneRoot, false);
    }

    @Override
    public final void onTransitionResume(@NonNull Transition transition)
    {
        ViewGroupHelper.suppressLayout(this.sceneRoot, true);
    }
}
