package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's ActionBar as set from a Toolbar (setSupportActionBar). The app calls
 * setDisplayHomeAsUpEnabled(boolean) to turn on the "up" navigation, setHomeAsUpIndicator(int) to
 * set its icon and show() to show the bar.
 */
public class ActionBar {
    final Toolbar mToolbar;
    final AppCompatActivity mActivity;
    private int mUpIndicator;
    private boolean mHomeAsUp;

    ActionBar(AppCompatActivity activity, Toolbar toolbar) {
        mActivity = activity;
        mToolbar = toolbar;
        CharSequence title = activity.getTitle();
        if (title != null) {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(v -> activity.onNavigateUpFromBar());
    }

    /** Shows or hides the "up" (home) navigation button; a click on it selects android.R.id.home. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mHomeAsUp = showHomeAsUp;
        applyNavigation();
    }

    /** Sets the icon of the "up" navigation button. */
    public void setHomeAsUpIndicator(int resId) {
        mUpIndicator = resId;
        applyNavigation();
    }

    /** Shows the bar. */
    public void show() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    private void applyNavigation() {
        if (!mHomeAsUp) {
            mToolbar.setNavigationIcon(null);
        } else if (mUpIndicator != 0) {
            mToolbar.setNavigationIcon(mUpIndicator);
        } else {
            // With no indicator set, this stub shows ic_menu_revert. AppCompat shows the theme's
            // up arrow instead.
            mToolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        }
        mToolbar.setNavigationOnClickListener(v -> mActivity.onNavigateUpFromBar());
    }
}
