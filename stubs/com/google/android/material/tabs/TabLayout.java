/*
 * Unlike Material's, no indicator marks the selected tab, so the pager's scroll offset, which
 * Material uses to slide the indicator, is ignored here.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldarel.gallery.photomanager.OnPageChangeListener;
import com.raldarel.gallery.photomanager.PagerAdapter;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout: a row of tabs of equal width. Tapping a tab selects it and
 * tells the OnTabSelectedListeners; setupWithViewPager makes one tab per pager page (titled by the
 * adapter's page titles), keeps the selected tab in step with the current page and moves the pager
 * when a tab is tapped.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mAdapterObserver;
    private OnPageChangeListener mPageListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A wrap_content tab row is a bar of the default height: 72dp when a tab has an icon and a text, else 48dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            boolean iconAndText = false;
            for (Tab tab : mTabs) {
                iconAndText |= tab.mIcon != null && tab.mText != null;
            }
            int height = Math.round((iconAndText ? 72 : 48) * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Nothing checks that the tab came from this layout's newTab, where Material throws
     * IllegalArgumentException; the first tab is selected when mSelectedTab is null rather than
     * when the list is empty.
     */
    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    /**
     * Removed tabs keep their position and parent here, so getPosition and select still work on
     * them; Material resets a removed tab to position -1 and detaches it.
     */
    public void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (tab != null) {
                for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            t.mView.setSelected(t == tab);
        }
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabSelected(tab);
            }
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
                mViewPager.setCurrentItem(tab.mPosition);
            }
        }
    }

    /** One tab per page of the pager's adapter, kept in step with the pager both ways. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null && mAdapterObserver != null) {
            mPagerAdapter.dataSetObservable.unregisterObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPageListener = new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) {
                    selectTab(tab);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        // The adapter is read once: unlike Material, a later setAdapter on the pager does not
        // rebuild the tabs; only changes reported through this adapter's observable do.
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }
            };
            mPagerAdapter.dataSetObservable.registerObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        // Listeners are set aside so that no listener hears the first tab's automatic selection;
        // Material adds these tabs without selecting them at all.
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        mListeners.clear();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)));
        }
        mListeners.addAll(listeners);
        Tab current = getTabAt(mViewPager.getCurrentItem());
        if (current != null && current != mSelectedTab) {
            selectTab(current);
        }
    }

    /** Hears tab selection changes. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: a text and icon, or a custom view in their place. */
    public static class Tab {
        final TabLayout mParent;
        final LinearLayout mView;
        final ImageView mIconView;
        final TextView mTextView;
        CharSequence mText;
        Drawable mIcon;
        View mCustomView;
        int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new LinearLayout(context);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setGravity(Gravity.CENTER);
            mView.setClickable(true);
            mView.setOnClickListener(v -> select());
            mIconView = new ImageView(context);
            mIconView.setVisibility(View.GONE);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mView.addView(mIconView);
            mView.addView(mTextView);
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mTextView.setText(text);
            return this;
        }

        public Tab setText(int resId) {
            return setText(mParent.getResources().getText(resId));
        }

        public Drawable getIcon() {
            return mIcon;
        }

        public Tab setIcon(int resId) {
            mIcon = mParent.getContext().getDrawable(resId);
            mIconView.setImageDrawable(mIcon);
            mIconView.setVisibility(mIcon == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public Tab setCustomView(View view) {
            mCustomView = view;
            mView.removeAllViews();
            if (view != null) {
                if (view.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                mView.addView(view);
            } else {
                mView.addView(mIconView);
                mView.addView(mTextView);
            }
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }
}
