/*
 * Combines child transitions into one, forwarding settings, targets and lifecycle calls to every
 * child and running the children either together or one after another. Settings made on the group
 * are remembered through changeFlags and the group's duration, so addTransition gives a child
 * added later the same interpolator, path motion, epicenter callback and duration. runAnimators
 * counts the children and attaches a shared counting listener to each. It then either starts them
 * all or chains each to its successor. clone copies each child, so a clone never shares children
 * with its source.
 */
package com.raldarel.gallery.photomanager;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionGroup extends Transition {
    /**
     * Bit set of settings made on the group: 1 interpolator, 2 propagation, 4 path motion, 8
     * epicenter callback; addTransition copies each flagged setting onto new children.
     */
    public int changeFlags = 0;
    public int numAnimators;
    /**
     * True runs children in parallel, false one after another in list order.
     */
    public boolean playTogether = true;
    public boolean started = false;
    public ArrayList transitions = new ArrayList();

    /**
     * 0 selects parallel, 1 sequential; any other value throws AndroidRuntimeException.
     */
    public final void setOrdering(int i) {
        if (i == 0) {
            this.playTogether = true;
        } else if (i != 1) {
            throw new AndroidRuntimeException(AnalyticsLogger.concat("Invalid parameter for TransitionSet ordering: ", i));
        } else {
            this.playTogether = false;
        }
    }

    public final void removeTransition(Transition transition) {
        this.transitions.remove(transition);
        // Only the parent link is cleared; settings this group copied onto the child stay on it.
        transition.mParent = null;
    }

    /**
     * Settings are copied at add time, so a child added after setInterpolator still gets the
     * interpolator; a negative group duration counts as unset and leaves the child's own.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.mParent = this;
        long j = this.mDuration;
        if (j >= 0) {
            transition.setDuration(j);
        }
        if ((this.changeFlags & 1) != 0) {
            transition.setInterpolator(getInterpolator());
        }
        if ((this.changeFlags & 2) != 0) {
            getPropagation();
            // Children always receive null propagation, matching setPropagation.
            transition.setPropagation(null);
        }
        if ((this.changeFlags & 4) != 0) {
            transition.setPathMotion(getPathMotion());
        }
        if ((this.changeFlags & 8) != 0) {
            transition.setEpicenterCallback(getEpicenterCallback());
        }
    }

    public final void applyDurationToChildren(long j) {
        ArrayList list;
        // super runs first so mDuration holds the new value; children are updated only if it is
        // then 0 or more.
        super.setDuration(j);
        long j3 = this.mDuration;
        if (j3 >= 0 && (list = this.transitions) != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.transitions.get(i)).setDuration(j);
            }
        }
    }

    @Override
    public final TransitionGroup setInterpolator(TimeInterpolator timeInterpolator) {
        // The flag is set so that children added later also get this interpolator.
        this.changeFlags |= 1;
        ArrayList list = this.transitions;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        return (TransitionGroup) super.setInterpolator(timeInterpolator);
    }

    @Override
    public final Transition addListener(TransitionListener2 transitionListener) {
        // The listener is added to the group only; children receive the counting listener in
        // runAnimators.
        return (TransitionGroup) super.addListener(transitionListener);
    }

    @Override
    public final Transition addTarget(View view) {
        // Every target change, here and in the overloads below, is applied to each child before
        // the group itself.
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).addTarget(view);
        }
        return (TransitionGroup) super.addTarget(view);
    }

    @Override
    public final void cancel() {
        // The group is cancelled before its children.
        super.cancel();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).cancel();
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // A child captures values only if both the group and the child accept the view, and each
        // child that captures is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        super.capturePropagationValues(transitionValues);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void createAnimators(ViewGroup viewGroup, StateHolder transitionValuesMaps, StateHolder transitionValuesMaps2, ArrayList arrayList, ArrayList arrayList2) {
        long startDelay = getStartDelay();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Transition transition = (Transition) this.transitions.get(i);
            // The group's start delay is pushed into the children: every child gets it in parallel
            // mode, only the first in sequential mode, since the others wait on their predecessor.
            // It adds to an existing child delay, so a group delay of 100 and a child delay of 50
            // give 150, while a child with no delay gets 100.
            if (startDelay > 0 && (this.playTogether || i == 0)) {
                long startDelay2 = transition.getStartDelay();
                if (startDelay2 > 0) {
                    transition.setStartDelay(startDelay2 + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(viewGroup, transitionValuesMaps, transitionValuesMaps2, arrayList, arrayList2);
        }
    }

    @Override
    public final Transition excludeTarget(View view, boolean z) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).excludeTarget(view, z);
        }
        return super.excludeTarget(view, z);
    }

    @Override
    public final void forceToEnd(ViewGroup viewGroup) {
        super.forceToEnd(viewGroup);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).forceToEnd(viewGroup);
        }
    }

    @Override
    public final void pause(View view) {
        super.pause(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).pause(view);
        }
    }

    @Override
    public final Transition removeListener(TransitionListener2 transitionListener) {
        return (TransitionGroup) super.removeListener(transitionListener);
    }

    @Override
    public final Transition removeTarget(int i) {
        for (int i2 = 0; i2 < this.transitions.size(); i2++) {
            ((Transition) this.transitions.get(i2)).removeTarget(i);
        }
        return (TransitionGroup) super.removeTarget(i);
    }

    @Override
    public final void resume(View view) {
        super.resume(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).resume(view);
        }
    }

    @Override
    public final void runAnimators() {
        // With no children there is nothing to wait for, so start and end are called back to back.
        if (this.transitions.isEmpty()) {
            start();
            end();
            return;
        }
        TransitionCounterListener transitionCounterListener = new TransitionCounterListener(this);
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(transitionCounterListener);
        }
        // numAnimators is set to the child count after each child has the counting listener and
        // before any child runs.
        this.numAnimators = this.transitions.size();
        if (this.playTogether) {
            Iterator it2 = this.transitions.iterator();
            while (it2.hasNext()) {
                ((Transition) it2.next()).runAnimators();
            }
            return;
        }
        // Sequential mode links each child to the next through a SequenceListener and runs only
        // the first. For children A, B and C, A gets a listener holding B, B gets one holding C,
        // and only A is run here.
        for (int i = 1; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i - 1)).addListener(new SequenceListener(2, this, (Transition) this.transitions.get(i)));
        }
        Transition transition = (Transition) this.transitions.get(0);
        if (transition != null) {
            transition.runAnimators();
        }
    }

    @Override
    public final void setCanRemoveViews(boolean z) {
        super.setCanRemoveViews(z);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setCanRemoveViews(z);
        }
    }

    @Override
    public final Transition setDuration(long j) {
        applyDurationToChildren(j);
        return this;
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        this.changeFlags |= 8;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        this.changeFlags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setPropagation(AbstractMarker4 transitionPropagation) {
        // The argument is not used: the group and every child get null, and flag 2 makes children
        // added later get null as well.
        super.setPropagation(null);
        this.changeFlags |= 2;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setPropagation(null);
        }
    }

    @Override
    public final Transition setSceneRoot(ViewGroup viewGroup) {
        super.setSceneRoot(viewGroup);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setSceneRoot(viewGroup);
        }
        return this;
    }

    @Override
    public final Transition setStartDelay(long j) {
        // Only the group's delay changes here; createAnimators later adds it to the children.
        return (TransitionGroup) super.setStartDelay(j);
    }

    @Override
    public final String toString(String str) {
        // Each child is printed on its own line, indented two more spaces per nesting level.
        String transition = super.toString(str);
        for (int i = 0; i < this.transitions.size(); i++) {
            transition = transition + "\n" + ((Transition) this.transitions.get(i)).toString(str + "  ");
        }
        return transition;
    }

    @Override
    public final Transition clone() {
        TransitionGroup transitionSet = (TransitionGroup) super.clone();
        // A fresh list keeps the clone's children separate from this group's, and each cloned
        // child is re-parented to the clone.
        transitionSet.transitions = new ArrayList();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Transition cloned = ((Transition) this.transitions.get(i)).clone();
            transitionSet.transitions.add(cloned);
            cloned.mParent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final Transition addTarget(int i) {
        for (int i2 = 0; i2 < this.transitions.size(); i2++) {
            ((Transition) this.transitions.get(i2)).addTarget(i);
        }
        return (TransitionGroup) super.addTarget(i);
    }

    @Override
    public final Transition excludeTarget(String str, boolean z) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).excludeTarget(str, z);
        }
        return super.excludeTarget(str, z);
    }

    @Override
    public final Transition removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).removeTarget(view);
        }
        return (TransitionGroup) super.removeTarget(view);
    }

    @Override
    public final Transition addTarget(String str) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).addTarget(str);
        }
        return (TransitionGroup) super.addTarget(str);
    }

    @Override
    public final Transition excludeTarget(int i, boolean z) {
        for (int i2 = 0; i2 < this.transitions.size(); i2++) {
            ((Transition) this.transitions.get(i2)).excludeTarget(i, z);
        }
        return super.excludeTarget(i, z);
    }

    @Override
    public final Transition removeTarget(Class cls) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).removeTarget(cls);
        }
        return (TransitionGroup) super.removeTarget(cls);
    }

    @Override
    public final Transition addTarget(Class cls) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).addTarget(cls);
        }
        return (TransitionGroup) super.addTarget(cls);
    }

    @Override
    public final Transition excludeTarget(Class cls, boolean z) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).excludeTarget(cls, z);
        }
        return super.excludeTarget(cls, z);
    }

    @Override
    public final Transition removeTarget(String str) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).removeTarget(str);
        }
        return (TransitionGroup) super.removeTarget(str);
    }
}
