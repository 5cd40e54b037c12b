package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * One end of a run: the nodes it follows (targets), the ones that follow it (dependencies), its
 * margin and, once resolved, its value. Resolving tells every dependency.
 */
public class ChainAnchor implements LayoutPass {
    public final ConstraintHelper run;
    public final List<LayoutPass> targets = new ArrayList<>();
    public final List<LayoutPass> dependencies = new ArrayList<>();
    public int value;
    public int margin;
    public boolean resolved;
    public boolean readyToSolve;
    public boolean delegateToWidgetRun;

    public ChainAnchor(ConstraintHelper run) {
        this.run = run;
    }

    public void resolve(int value) {
        // A second resolve keeps the first value and notifies dependencies only once.
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (LayoutPass dependency : dependencies) {
            // Dependent anchors are only flagged readyToSolve, their values set elsewhere; runs
            // are called back with this anchor.
            if (dependency instanceof ChainAnchor) {
                ((ChainAnchor) dependency).readyToSolve = true;
            } else if (dependency instanceof ConstraintHelper) {
                ((ConstraintHelper) dependency).onResolve(this);
            }
        }
    }

    /**
     * Drops links and resolution but keeps margin and delegateToWidgetRun.
     */
    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        readyToSolve = false;
        value = 0;
    }
}
