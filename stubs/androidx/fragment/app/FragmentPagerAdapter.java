package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.PagerAdapter;

/**
 * Stand-in for the AndroidX FragmentPagerAdapter (WhatsAppPagerAdapter extends it):
 * a pager adapter over the project's {@link PagerAdapter} whose pages are fragments. Each page's
 * fragment comes from getItem once, is added into the pager (its container) and is detached and
 * re-attached as the pager moves; the current page's fragment gets the user-visible hint.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    /**
     * The behavior argument is ignored: unlike AndroidX, where
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT limits the lifecycle of pages that are not current,
     * every page is brought to the manager's state and only gets the user-visible hint.
     */
    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = findDetached(name);
        }
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container, fragment, name);
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setUserVisibleHint(false);
        }
        mDetached.remove(fragment);
        return fragment;
    }

    /**
     * Holds the fragments detached here, because the stub manager's findFragmentByTag does not
     * find detached fragments as AndroidX's does.
     */
    private final java.util.ArrayList<Fragment> mDetached = new java.util.ArrayList<>();

    private Fragment findDetached(String name) {
        for (Fragment f : mDetached) {
            if (name.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        mCurTransaction.detach(fragment);
        mDetached.add(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate() {
        if (mCurTransaction != null) {
            FragmentTransaction t = mCurTransaction;
            mCurTransaction = null;
            t.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
