package com.raldarel.gallery.photomanager;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final TaskOwner this$0;

    public TaskRunnable2(TaskOwner kyVar, int i) {
        kind = i;
        this$0 = kyVar;
    }

    @Override
    public final void run() {
        // Only kind 0 runs the first action; every other value, including negatives, runs the
        // second.
        switch (kind) {
            case 0:
                TaskOwner.handleFirstAction(this$0);
                break;
            default:
                TaskOwner.handleSecondAction(this$0);
                break;
        }
    }
}
