/*
 * Horizontally scrolling row of text tabs bound to a ViewPager. setViewPager rebuilds the single
 * TabStrip child with one bold, all-caps TextView per adapter page and marks the current page's
 * tab as selected. It puts an InternalPageChangeListener on the pager and one shared
 * BackClickListener on every tab, each built with this layout. scrollToTab scrolls so a tab lands
 * just past a 24dp margin, and it runs again on attach to show the current page. distributeEvenly
 * and tabDescriptions are read only while tabs are built, so they must be set before setViewPager.
 */
package com.raldarel.gallery.photomanager.Duplcateimage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.InternalPageChangeListener;
import com.raldarel.gallery.photomanager.OnPageChangeListener;
import com.raldarel.gallery.photomanager.PagerAdapter;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.TabColorizer;
import com.raldarel.gallery.photomanager.TabStrip;

public class SlidingTabLayout extends HorizontalScrollView  {
    public final int tabPadding;
    public final TabStrip tabStrip;
    public boolean distributeEvenly;
    public ViewPager viewPager;
    public final SparseArray tabDescriptions = new SparseArray();
    public OnPageChangeListener pageChangeListener;
    public
    SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least this view's width, so a few short tabs
        // still span the row.
        setFillViewport(true);
        // 24dp in pixels, truncated; at density 2.0 that is 48 px, at 1.5 it is 36 px.
        tabPadding = ((int) (24.0F * getResources().getDisplayMetrics().density));
        tabStrip = new TabStrip(context);
        // The strip is the only direct child, which is what HorizontalScrollView allows.
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * i is the tab index and i2 an extra pixel offset added to that tab's left edge.
     */
    public final void scrollToTab(int i, int i2)
    {
        TabStrip tabStrip = this.tabStrip;
        int childCount = tabStrip.getChildCount();
        // An empty strip or an index outside 0 to childCount-1 leaves the scroll position
        // unchanged.
        if (childCount != 0 && i >= 0 && i < childCount) {
            View childAt = tabStrip.getChildAt(i);
            if (childAt != null) {
                // Example: tab 2 at left 300 with offset 0 and a 48 px margin scrolls to 252; tab
                // 0 with offset 0 scrolls to its own left edge.
                int left = childAt.getLeft() + i2;
                // Leave some room before the tab unless it is the very first position
                if (i > 0 || i2 > 0) {
                    left -= this.tabPadding;
                }
                scrollTo(left, 0);
            }
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ViewPager viewPager = this.viewPager;
        if (viewPager != null)
        {
            // Scrolls to the pager's current page once the view is attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        TabStrip tabStrip = this.tabStrip;
        tabStrip.customTabColorizer = tabColorizer;
        // Invalidating makes the strip redraw with the new colorizer straight away.
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean z) {
        // Only read while setViewPager builds tabs; existing tabs are not changed.
        this.distributeEvenly = z;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    public void setViewPager(ViewPager viewPager) {
        int i;
        i = 0;
        TabStrip tabStrip = this.tabStrip;
        // Old tabs are removed first, so calling setViewPager again rebuilds the row instead of
        // appending duplicates.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // ViewPager keeps a single listener set this way, so any listener set earlier with
            // this call is replaced.
            viewPager.setOnPageChangeListener(new InternalPageChangeListener(this));

            final PagerAdapter adapter = viewPager.getAdapter();

            // One listener instance serves every tab.
            final OnClickListener tabClickListener = new BackClickListener(this);

            while (i < adapter.getCount()) {
                Context context = getContext();
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TypedValue typedValue = new TypedValue();
                // Resolves the theme's selectableItemBackground so each tab gets the standard
                // press feedback.
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                view.setBackgroundResource(typedValue.resourceId);
                view.setAllCaps(true);
                // 16dp in pixels, used on all four sides.
                int padding = (int) (16.0F * getResources().getDisplayMetrics().density);
                view.setPadding(padding, padding, padding, padding);
                TextView text = (view instanceof TextView ? view : null);
                // Only tabs created while distributeEvenly is true get a zero width on their
                // layout params.
                if (this.distributeEvenly)
                {
                    ((FrameLayout.LayoutParams) view.getLayoutParams()).width = 0;
                }
                text.setText(adapter.getPageTitle(i));
                view.setOnClickListener(tabClickListener);
                // Content descriptions are keyed by page position; get returns null for a position
                // with no entry, and then none is set.
                String contentDesc = (String) this.tabDescriptions.get(i, null);
                if (contentDesc != null)
                {
                    view.setContentDescription(contentDesc);
                }
                tabStrip.addView(view);
                // Only the tab matching the pager's current item starts selected.
                if (i == this.viewPager.getCurrentItem())
                {
                    view.setSelected(true);
                }
                // Set after the tab is added; the size of 14 (sp for setTextSize(float)) replaces
                // the 12sp set earlier in the loop.
                text.setTextColor(getResources().getColor(R.color.tab_text_color));
                text.setTextSize(14);
                i++;
            }
        }
    }

}
