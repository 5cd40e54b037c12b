/*
 * Wraps one animation in an AnimationSet that keeps a ViewGroup's transition on a child open until
 * the animation ends or stops being drawn, then calls endViewTransition. The constructor posts the
 * object to the parent. Each drawn frame sets pendingPost. run either clears the flag and reposts,
 * or, if no frame arrived since the last post or the animation ended, it ends the transition and
 * sets finished.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable
{
	public final ViewGroup parent;
	public final View child;
	public boolean pendingPost;
	public boolean ended;
	public boolean finished;

	public ViewTransitionAnimation(Animation animation, ViewGroup viewGroup, View view) {
		super(false);
		this.pendingPost = true;
		this.parent = viewGroup;
		this.child = view;
		this.addAnimation(animation);
		viewGroup.post(this);
	}

	@Override
	public final boolean getTransformation(long l, Transformation transformation, float f) {
		this.pendingPost = true;
		if (this.ended) {
			// After the animation ends, returning true keeps it alive until run sets finished.
			return !this.finished;
		}
		if (!super.getTransformation(l, transformation, f)) {
			this.ended = true;
			PreDrawOnceListener.runOnPreDraw(this.parent, this);
		}
		return true;
	}

	@Override
	public final boolean getTransformation(long l, Transformation transformation) {
		this.pendingPost = true;
		if (this.ended) {
			return !this.finished;
		}
		if (!super.getTransformation(l, transformation)) {
			this.ended = true;
			PreDrawOnceListener.runOnPreDraw(this.parent, this);
		}
		return true;
	}

	@Override
	public final void run() {
		if (this.ended || !this.pendingPost) {
			this.parent.endViewTransition(this.child);
			this.finished = true;
		} else {
			this.pendingPost = false;
			this.parent.post(this);
		}
	}
}
