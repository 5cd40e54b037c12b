package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;

/**
 * Runs each submitted Runnable by the strategy that the mode fixes at construction, so one
 * instance never changes how it runs tasks.
 */
public final class SwitchableExecutor implements Executor {
    public final int mode;

    public SwitchableExecutor(int mode) {
        this.mode = mode;
    }

    // 0: new thread, 2: main thread, anything else: the calling thread.
    @Override
    public final void execute(Runnable r) {
        switch (mode) {
            case 0:
                (new Thread(r)).start();
                break;
            case 2:
                // Posted tasks run later on the main looper, in posting order, never inside
                // execute itself.
                ValidationUtils.getMainHandler().post(r);
                break;
            case 1:
            default:
                r.run();
                break;
        }
    }
}
