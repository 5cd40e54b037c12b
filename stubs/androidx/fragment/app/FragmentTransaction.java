package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX FragmentTransaction: a list of adds, attaches, detaches and removes that
 * its FragmentManager carries out on commit.
 */
public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REMOVE = 2;
    static final int OP_DETACH = 3;
    static final int OP_ATTACH = 4;

    final FragmentManager mManager;
    final ArrayList<Object[]> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Object[] {OP_ADD, fragment, containerViewId, tag, null});
        return this;
    }

    /** Adds into a container view held directly (as a pager adapter has it). */
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        mOps.add(new Object[] {OP_ADD, fragment, container.getId(), tag, container});
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Object[] {OP_REMOVE, fragment, 0, null, null});
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Object[] {OP_DETACH, fragment, 0, null, null});
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Object[] {OP_ATTACH, fragment, 0, null, null});
        return this;
    }

    /**
     * Unlike AndroidX, which schedules the operations on the main thread and throws after state is
     * saved, this runs them at once and returns 0.
     */
    public int commit() {
        mManager.execute(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        mManager.execute(this);
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }
}
