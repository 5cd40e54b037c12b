/*
 * Defers one of two FastScroller actions to run later. Kind 0 calls handleFirstAction and any
 * other kind calls handleSecondAction, each on the scroller given at construction.
 */
package com.raldarel.gallery.photomanager;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final FastScroller this$0;

    public TaskRunnable2(FastScroller kyVar, int i) {
        kind = i;
        this$0 = kyVar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FastScroller.handleFirstAction(this$0);
                break;
            default:
                FastScroller.handleSecondAction(this$0);
                break;
        }
    }
}
