/*
 * Abstract unit of work: subclasses implement execute, while onFinish is an optional no-op hook.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseAction {
    public abstract void execute();

    public void onFinish() {
    }
}
