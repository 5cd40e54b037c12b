package androidx.fragment.app;

import com.raldarel.gallery.photomanager.FragmentCallbackDispatcher;
import com.raldarel.gallery.photomanager.ListMatcher;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX FragmentManager's internals: the lifecycle-callback
 * dispatcher, the host, the parent fragment, the back stack and the queued actions.
 */
public class FragmentManagerBase {
    /** Lifecycle callbacks registered on this manager. */
    public final FragmentCallbackDispatcher mLifecycleCallbacksDispatcher = new FragmentCallbackDispatcher(this);
    /** The host. */
    public FragmentHostCallback mHostCallbacks;
    /** The parent fragment, for a child manager. */
    public Fragment mParent;
    /** The primary navigation fragment. */
    public Fragment mPrimaryNav;
    /** Back stack records, oldest first. */
    public final ArrayList<Object> mBackStack = new ArrayList<>();
    /** Queued actions; each adds the records to run and whether each is a pop. */
    public final ArrayList<ListMatcher> mPendingActions = new ArrayList<>();

    /** Pops the top back stack entry now; false when there was none. */
    public boolean popBackStackImmediate() {
        execPendingActions();
        return popBackStackState(new ArrayList(), new ArrayList(), null, -1, 0);
    }

    /**
     * Moves back stack records to records (with true in isPop): the top one, or, given a name (an
     * entry's text) or an id (an entry's index), the entries above that one, and that one too
     * when flags has bit 1. False when nothing was popped.
     */
    public boolean popBackStackState(ArrayList records, ArrayList isPop, String name, int id, int flags) {
        int last = mBackStack.size() - 1;
        if (last < 0) {
            return false;
        }
        int index = last;
        if (name != null || id >= 0) {
            while (index >= 0 && !(name != null ? name.equals(String.valueOf(mBackStack.get(index))) : index == id)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & 1) == 0) {
                index++;
            }
            if (index > last) {
                return false;
            }
        }
        for (int i = last; i >= index; i--) {
            records.add(mBackStack.remove(i));
            isPop.add(Boolean.TRUE);
        }
        return true;
    }

    /** Runs the queued actions. */
    public void execPendingActions() {
        ArrayList records = new ArrayList();
        ArrayList isPop = new ArrayList();
        while (!mPendingActions.isEmpty()) {
            mPendingActions.remove(0).matches(records, isPop);
        }
    }
}
