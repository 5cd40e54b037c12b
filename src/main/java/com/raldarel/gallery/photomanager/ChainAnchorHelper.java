/*
 * Places a chain-anchor widget along one axis during a dependency-driven layout pass. The
 * constructor clears the widget's run targets and takes the axis from its orientation.
 * linkToTargets ties the start anchor to the parent's run and makes the widget's own run edges
 * depend on it. Once start is ready, onResolve computes its value and updateOutputs copies it into
 * x or y.
 */
package com.raldarel.gallery.photomanager;

public final class ChainAnchorHelper extends ConstraintHelper {


    /**
     * The widget must also be a ChainLayoutParams, because this constructor and later methods cast
     * it to one; otherwise a ClassCastException is thrown.
     */
    public ChainAnchorHelper(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        constraintWidget.horizontalRun.clearTargets();
        constraintWidget.verticalRun.clearTargets();
        ChainLayoutParams params = (ChainLayoutParams) constraintWidget;
        orientation = params.orientation;
    }

    @Override
    public void onResolve(LayoutPass layoutPass) {
        if (!start.readyToSolve) {
            return;
        }
        if (start.resolved) {
            return;
        }
        ChainAnchor anchor = (ChainAnchor) start.targets.get(0);
        ChainLayoutParams params = (ChainLayoutParams) widget;
        // The position is the first target's value scaled by relativePercent and rounded by adding
        // 0.5 before the int cast; for example, 333 * 0.5 = 166.5, and adding 0.5 gives 167.
        start.resolve((int) ((anchor.value * params.relativePercent) + 0.5f));
    }

    @Override
    public boolean isAdjustable() {
        return false;
    }

    @Override
    public void linkToTargets() {
        ConstraintWidget constraintWidget = widget;
        ChainLayoutParams params = (ChainLayoutParams) constraintWidget;
        int  relativeBegin = params.relativeBegin;
        int  relativeEnd = params.relativeEnd;
        int paramsOrientation = params.orientation;
        ChainAnchor anchor = start;
        if (paramsOrientation == 1) {
            // A relativeBegin other than -1 takes precedence over relativeEnd. A begin offset
            // becomes a positive margin from the parent's start, and an end offset becomes a
            // negative margin from the parent's end.
            if (relativeBegin != -1) {
                anchor.targets.add(constraintWidget.parent.horizontalRun.start);
                widget.parent.horizontalRun.start.dependencies.add(anchor);
                anchor.margin = relativeBegin;
            }
            else if (relativeEnd != -1) {
                anchor.targets.add(constraintWidget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(anchor);
                anchor.margin = -relativeEnd;
            }
            else {
                // When neither offset is set, start is tied to the parent's end with
                // delegateToWidgetRun raised and no margin.
                anchor.delegateToWidgetRun = true;
                anchor.targets.add(constraintWidget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(anchor);
            }
            // Both edges of the widget's own run are made dependents of start, so they wait on its
            // value.
            connectDependency(widget.horizontalRun.start);
            connectDependency(widget.horizontalRun.end);
        }
        else {
            if (relativeBegin != -1) {
                anchor.targets.add(constraintWidget.parent.verticalRun.start);
                widget.parent.verticalRun.start.dependencies.add(anchor);
                anchor.margin = relativeBegin;
            }
            else if (relativeEnd != -1) {
                anchor.targets.add(constraintWidget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(anchor);
                anchor.margin = -relativeEnd;
            }
            else {
                anchor.delegateToWidgetRun = true;
                anchor.targets.add(constraintWidget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(anchor);
            }
            connectDependency(widget.verticalRun.start);
            connectDependency(widget.verticalRun.end);
        }
    }

    public void connectDependency(ChainAnchor anchor) {
        start.dependencies.add(anchor);
        anchor.targets.add(start);
    }

    @Override
    public void clearTargets() {
        start.clear();
    }

    @Override
    public void updateOutputs() {
        ConstraintWidget constraintWidget = widget;
        if (((ChainLayoutParams) constraintWidget).orientation == 1) {
            constraintWidget.x = start.value;
        }
        else {
            constraintWidget.y = start.value;
        }
    }


}
