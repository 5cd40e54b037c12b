package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX FragmentManager: keeps an activity's fragments, attaches each one's view
 * to its container, and brings every fragment to the host's lifecycle state (created, view
 * created, started, resumed) and back down.
 */
public class FragmentManager extends FragmentManagerBase {
    final FragmentActivity mHost;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    int mCurState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            // Unlike AndroidX, which searches added fragments last-added first and then the
            // detached ones still active, this searches only added fragments in order, so a
            // detached fragment is not found.
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public java.util.List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    void execute(FragmentTransaction transaction) {
        for (Object[] op : transaction.mOps) {
            int kind = (Integer) op[0];
            Fragment f = (Fragment) op[1];
            switch (kind) {
                case FragmentTransaction.OP_ADD:
                    f.mTag = (String) op[3];
                    f.mContainer = (ViewGroup) op[4];
                    if (f.mContainer == null && (Integer) op[2] != 0) {
                        f.mContainer = mHost.findViewById((Integer) op[2]);
                    }
                    f.mFragmentManager = this;
                    // Unlike AndroidX, which throws IllegalStateException for a fragment that is
                    // already added, a repeated add is ignored here.
                    if (!mAdded.contains(f)) {
                        mAdded.add(f);
                    }
                    moveToState(f, mCurState);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    if (!mAdded.contains(f)) {
                        mAdded.add(f);
                    }
                    moveToState(f, mCurState);
                    break;
                case FragmentTransaction.OP_DETACH:
                    moveToState(f, Math.min(f.mState, Fragment.CREATED));
                    mAdded.remove(f);
                    break;
                default:
                    moveToState(f, Fragment.INITIALIZING);
                    mAdded.remove(f);
                    break;
            }
        }
    }

    /** Moves every fragment to the host's new state. */
    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mFragmentManager = this;
                    f.onAttach(mHost);
                    // Always gives null saved state, unlike AndroidX, which passes a recreated
                    // fragment its saved bundle.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    View view = f.onCreateView(LayoutInflater.from(mHost), f.mContainer, null);
                    f.mView = view;
                    if (view != null) {
                        if (f.mContainer != null && view.getParent() == null) {
                            f.mContainer.addView(view);
                        }
                        f.onViewCreated(view, null);
                    }
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.mState++;
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    break;
            }
            f.mState--;
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : mAdded) {
            if (f.mHasMenu && f.mState >= Fragment.CREATED) {
                f.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : mAdded) {
            if (f.mHasMenu && f.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    void dispatchSaveInstanceState(Bundle outState) {
        Bundle all = new Bundle();
        for (int i = 0; i < mAdded.size(); i++) {
            Bundle state = new Bundle();
            mAdded.get(i).onSaveInstanceState(state);
            all.putBundle(String.valueOf(i), state);
        }
        outState.putBundle("android:support:fragments", all);
    }
}
