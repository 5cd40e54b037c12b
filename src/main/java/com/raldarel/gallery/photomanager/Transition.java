/*
 * Captures per-view values through the abstract capture methods, turns each start and end pair
 * into an animator in createAnimators, and starts them in runAnimators with the transition's
 * duration, delay and interpolator. A run counter shared by start and end makes listeners hear one
 * start and one end however many animators overlap. Cancel, pause, resume and forceToEnd act on
 * the animators still held. The target and exclude lists decide, through isValidTarget, which
 * views get an animator, and the fluent setters return the transition itself for chaining.
 */
package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * A scene-change animation: captures values of its target views before and after a change,
 * creates animators from them and runs them, telling its listeners when it starts, ends, is
 * cancelled, paused or resumed. Targets narrow the views it applies to (by view, id, transition
 * name or class); excluded ones never take part. A duration or start delay below 0 means unset.
 */
public abstract class Transition implements Cloneable {
    public TransitionGroup mParent;
    public long mDuration = -1;
    public long mStartDelay = -1;
    public TimeInterpolator mInterpolator;
    public AbstractMarker4 mPropagation;
    public PathMotion mPathMotion = new PathMotion();
    public EpicenterCallback mEpicenterCallback;
    public ViewGroup mSceneRoot;
    public boolean mCanRemoveViews;
    /**
     * Open starts of the current run; listeners are told when it steps from 0 to 1 and when it
     * falls back to 0.
     */
    public int mNumInstances;
    public ArrayList<TransitionListener2> mListeners = new ArrayList<>();
    /**
     * Animators created but not yet started, and then those started and not yet ended.
     */
    public ArrayList<Animator> mAnimators = new ArrayList<>();
    /**
     * Mixed entries: a View, a boxed id, a transition name String or a Class, as matched by
     * matches.
     */
    public ArrayList<Object> mTargets = new ArrayList<>();
    public ArrayList<Object> mExcludes = new ArrayList<>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Values a propagation needs; none is set in this app, so nothing is captured. */
    public void capturePropagationValues(TransitionValues transitionValues) {
    }

    /** The animator for one view's start and end values; null when this transition has none for it. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /** Pairs start and end values of each view and keeps the animators made from them. */
    public void createAnimators(ViewGroup sceneRoot, StateHolder startValues, StateHolder endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // Lists are paired by index; entries past the end of the shorter list get no animator.
        int count = Math.min(startValuesList.size(), endValuesList.size());
        for (int i = 0; i < count; i++) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            // When the end values are null the start view is used, so a view present only at the
            // start can still animate.
            View view = end != null ? end.view : start != null ? start.view : null;
            if (view == null || !isValidTarget(view)) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                mAnimators.add(animator);
            }
        }
    }

    /** Starts the created animators with this transition's timing; ends at once when there are none. */
    public void runAnimators() {
        // The outer start holds the run open while the loop starts animators; with no animators,
        // this start and the final end produce onTransitionStart and onTransitionEnd back to back.
        start();
        // Works on a copy because the loop refills mAnimators with the same animators as it starts
        // them.
        ArrayList<Animator> animators = new ArrayList<>(mAnimators);
        mAnimators.clear();
        for (Animator animator : animators) {
            // One count per animator, released by its end listener, so the transition ends only
            // after the last animator ends.
            start();
            if (mDuration >= 0) {
                animator.setDuration(mDuration);
            }
            if (mStartDelay >= 0) {
                // The transition's delay adds to the animator's own: 100 on an animator already
                // delayed 50 gives 150.
                animator.setStartDelay(mStartDelay + animator.getStartDelay());
            }
            if (mInterpolator != null) {
                animator.setInterpolator(mInterpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    mAnimators.remove(a);
                    end();
                }
            });
            mAnimators.add(animator);
            animator.start();
        }
        // Balances the start made before the loop.
        end();
    }

    /** The first start of a run tells the listeners. */
    public void start() {
        if (mNumInstances == 0) {
            // A copy is iterated so a listener may add or remove listeners during its callback.
            for (TransitionListener2 listener : new ArrayList<>(mListeners)) {
                listener.onTransitionStart(this);
            }
        }
        mNumInstances++;
    }

    /** The last end of a run tells the listeners. */
    public void end() {
        mNumInstances--;
        // Only the end that returns the count to zero reaches the listeners.
        if (mNumInstances == 0) {
            for (TransitionListener2 listener : new ArrayList<>(mListeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void cancel() {
        // A copy is walked because cancelling a running animator calls its end listener, which
        // removes it from mAnimators.
        for (Animator animator : new ArrayList<>(mAnimators)) {
            animator.cancel();
        }
        for (TransitionListener2 listener : new ArrayList<>(mListeners)) {
            listener.onTransitionCancel(this);
        }
    }

    public void pause(View sceneRoot) {
        for (Animator animator : mAnimators) {
            animator.pause();
        }
        for (TransitionListener2 listener : new ArrayList<>(mListeners)) {
            listener.onTransitionPause(this);
        }
    }

    public void resume(View sceneRoot) {
        for (Animator animator : mAnimators) {
            animator.resume();
        }
        for (TransitionListener2 listener : new ArrayList<>(mListeners)) {
            listener.onTransitionResume(this);
        }
    }

    /** Ends every running animator at once, leaving the views in their end state. */
    public void forceToEnd(ViewGroup sceneRoot) {
        // Walks a copy since each end call runs the end listener, which removes the animator and
        // counts down the run.
        for (Animator animator : new ArrayList<>(mAnimators)) {
            animator.end();
        }
    }

    /** Whether the view takes part: not excluded, and matching a target when any is set. */
    public boolean isValidTarget(View view) {
        // Excludes are checked first and win, so a view listed as both target and exclude is
        // rejected; with no targets, every view not excluded passes.
        for (Object exclude : mExcludes) {
            if (matches(exclude, view)) {
                return false;
            }
        }
        if (mTargets.isEmpty()) {
            return true;
        }
        for (Object target : mTargets) {
            if (matches(target, view)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Object target, View view) {
        // View entries match by identity, Integer by id, String by transition name and Class by
        // instanceof, so a Class target also takes subclasses; any other entry type matches
        // nothing.
        if (target instanceof View) {
            return target == view;
        }
        if (target instanceof Integer) {
            return view.getId() == (Integer) target;
        }
        if (target instanceof String) {
            return target.equals(view.getTransitionName());
        }
        return target instanceof Class && ((Class) target).isInstance(view);
    }

    public Transition addListener(TransitionListener2 listener) {
        mListeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener2 listener) {
        mListeners.remove(listener);
        return this;
    }

    public Transition addTarget(View view) {
        mTargets.add(view);
        return this;
    }

    public Transition addTarget(int id) {
        // An id of 0 is not added, so it can never narrow the targets.
        if (id != 0) {
            mTargets.add(id);
        }
        return this;
    }

    public Transition addTarget(String name) {
        mTargets.add(name);
        return this;
    }

    public Transition addTarget(Class type) {
        mTargets.add(type);
        return this;
    }

    public Transition removeTarget(View view) {
        mTargets.remove(view);
        return this;
    }

    public Transition removeTarget(int id) {
        // Boxing picks remove(Object); a bare int would call remove(index) and drop whatever entry
        // sits at that position.
        mTargets.remove(Integer.valueOf(id));
        return this;
    }

    public Transition removeTarget(String name) {
        mTargets.remove(name);
        return this;
    }

    public Transition removeTarget(Class type) {
        mTargets.remove(type);
        return this;
    }

    private Transition exclude(Object target, boolean exclude) {
        if (exclude) {
            // Excluding twice keeps one entry, so a single un-exclude fully restores the target.
            if (!mExcludes.contains(target)) {
                mExcludes.add(target);
            }
        } else {
            mExcludes.remove(target);
        }
        return this;
    }

    public Transition excludeTarget(View view, boolean exclude) {
        return exclude(view, exclude);
    }

    public Transition excludeTarget(int id, boolean exclude) {
        return exclude(Integer.valueOf(id), exclude);
    }

    public Transition excludeTarget(String name, boolean exclude) {
        return exclude(name, exclude);
    }

    public Transition excludeTarget(Class type, boolean exclude) {
        return exclude(type, exclude);
    }

    public Transition setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public long getStartDelay() {
        return mStartDelay;
    }

    public Transition setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        return this;
    }

    public TimeInterpolator getInterpolator() {
        return mInterpolator;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public AbstractMarker4 getPropagation() {
        return mPropagation;
    }

    public void setPropagation(AbstractMarker4 propagation) {
        mPropagation = propagation;
    }

    public PathMotion getPathMotion() {
        return mPathMotion;
    }

    /** A null motion means straight lines. */
    public void setPathMotion(PathMotion pathMotion) {
        mPathMotion = pathMotion == null ? new PathMotion() : pathMotion;
    }

    public EpicenterCallback getEpicenterCallback() {
        return mEpicenterCallback;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        mEpicenterCallback = epicenterCallback;
    }

    public Transition setSceneRoot(ViewGroup sceneRoot) {
        mSceneRoot = sceneRoot;
        return this;
    }

    public void setCanRemoveViews(boolean canRemoveViews) {
        mCanRemoveViews = canRemoveViews;
    }

    /** A copy with its own listener, animator and target lists. */
    @Override
    public Transition clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the interpolator,
            // propagation, path motion, epicenter callback, parent and scene root with the
            // original. Only the lists get new instances.
            Transition copy = (Transition) super.clone();
            copy.mListeners = new ArrayList<>(mListeners);
            // The copy starts with no animators and a run count of 0, so it runs independently of
            // the original.
            copy.mAnimators = new ArrayList<>();
            copy.mTargets = new ArrayList<>(mTargets);
            copy.mExcludes = new ArrayList<>(mExcludes);
            copy.mNumInstances = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** One line describing the transition, starting with the given indent. */
    public String toString(String indent) {
        StringBuilder sb = new StringBuilder(indent).append(getClass().getSimpleName()).append('@')
                .append(Integer.toHexString(hashCode())).append(": ");
        // Unset values stay out of the text; duration 300 with no delay, interpolator or targets
        // prints as the class name, '@', the hash in hex, then ': dur(300) '.
        if (mDuration != -1) {
            sb.append("dur(").append(mDuration).append(") ");
        }
        if (mStartDelay != -1) {
            sb.append("dly(").append(mStartDelay).append(") ");
        }
        if (mInterpolator != null) {
            sb.append("interp(").append(mInterpolator).append(") ");
        }
        if (!mTargets.isEmpty()) {
            sb.append("tgts(").append(mTargets).append(')');
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toString("");
    }
}
