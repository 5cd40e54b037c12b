package androidx.fragment.app;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX Fragment: a piece of a screen that its host's {@link FragmentManager}
 * creates, attaches to a container view and moves through the host activity's lifecycle.
 */
public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    ViewGroup mContainer;
    View mView;
    String mTag;
    boolean mHasMenu;
    boolean mUserVisibleHint = true;
    /**
     * Unlike AndroidX, which throws SuperNotCalledException when a lifecycle override skips the
     * super call, the stub never checks this flag.
     */
    boolean mCalled;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public View getView() {
        return mView;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mHost != null;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (mHost != null) {
            mHost.invalidateOptionsMenu();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    Animator mAnimator;
    Object mEnterTransitionCallback;
    boolean mEnterTransitionPostponed;
    FragmentManager mChildFragmentManager;
    int mNextRequestCode;

    /** The manager this fragment is added to. */
    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    /** The manager of this fragment's own child fragments. */
    public final FragmentManager getChildFragmentManager() {
        // Unlike AndroidX, which throws IllegalStateException when the fragment has not been
        // attached yet, this creates a child manager even while mHost is null.
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost);
            mChildFragmentManager.mParent = this;
        }
        return mChildFragmentManager;
    }

    /** The animator running this fragment's exit, or null. */
    public Animator getAnimator() {
        return mAnimator;
    }

    public void setAnimator(Animator animator) {
        mAnimator = animator;
    }

    public Object getEnterTransitionCallback() {
        return mEnterTransitionCallback;
    }

    public void startPostponedEnterTransition() {
        // Only clears the postponed flag and runs no transition, unlike AndroidX, which has the
        // fragment manager start the postponed enter transitions.
        callStartTransitionListener(true);
    }

    /** Ends a postponed enter transition. */
    public void callStartTransitionListener(boolean calledDirectly) {
        mEnterTransitionPostponed = false;
    }

    /** A key for an activity-result registration of this fragment, unique per registration. */
    public String generateActivityResultKey() {
        // Uses the identity hash where AndroidX uses the fragment's saved who id, so keys here do
        // not survive the fragment being recreated.
        return "fragment_" + Integer.toHexString(System.identityHashCode(this)) + "_rq#" + mNextRequestCode++;
    }
}
