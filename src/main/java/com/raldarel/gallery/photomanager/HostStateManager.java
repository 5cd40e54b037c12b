package com.raldarel.gallery.photomanager;

/** The fragment manager a host keeps for its fragments. */
public final class HostStateManager extends androidx.fragment.app.FragmentManagerBase {
    /** Carries out the transactions queued on this manager. */
    public void refresh() {
        execPendingActions();
    }
}
