package androidx.appcompat.app;

import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity: a fragment-hosting activity that can use a Toolbar
 * as its action bar and start a contextual action mode. The action mode shows as a toolbar laid
 * over the top of the content, carrying the title and the menu the callback fills; tapping an
 * item goes to the callback, and the bar's close button (or finish()) ends the mode.
 */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;
    private ToolbarActionMode mActionMode;

    /**
     * Turns the toolbar into the support action bar. The real AppCompat ActionBar is abstract;
     * this stub builds a concrete one.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = toolbar == null ? null : new ActionBar(this, toolbar);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    /** The "up" button of the support action bar was tapped: it selects android.R.id.home. */
    void onNavigateUpFromBar() {
        Menu menu = new PopupMenu(this, getWindow().getDecorView()).getMenu();
        MenuItem home = menu.add(Menu.NONE, android.R.id.home, Menu.NONE, "");
        onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, home);
    }

    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        if (mActionMode != null) {
            mActionMode.finish();
        }
        ToolbarActionMode mode = new ToolbarActionMode(callback);
        if (!callback.onCreateActionMode(mode, mode.getMenu())) {
            return null;
        }
        callback.onPrepareActionMode(mode, mode.getMenu());
        // AppCompat also calls onSupportActionModeStarted here and onSupportActionModeFinished
        // when the mode ends. This stub calls neither.
        mode.show();
        mActionMode = mode;
        return mode;
    }

    /** An action mode shown as a platform toolbar over the top of the activity's content. */
    final class ToolbarActionMode extends ActionMode {
        final ActionMode.Callback mCallback;
        final android.widget.Toolbar mBar;
        boolean mFinished;

        ToolbarActionMode(ActionMode.Callback callback) {
            mCallback = callback;
            mBar = new android.widget.Toolbar(AppCompatActivity.this);
            mBar.setBackgroundColor(0xFF424242);
            mBar.setTitleTextColor(Color.WHITE);
            mBar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
            mBar.setNavigationOnClickListener(v -> finish());
            mBar.setOnMenuItemClickListener(item -> mCallback.onActionItemClicked(this, item));
        }

        void show() {
            ViewGroup content = findViewById(android.R.id.content);
            if (content != null && mBar.getParent() == null) {
                content.addView(mBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
        }

        @Override
        public void setTitle(CharSequence title) {
            mBar.setTitle(title);
        }

        @Override
        public void setTitle(int resId) {
            mBar.setTitle(resId);
        }

        @Override
        public CharSequence getTitle() {
            return mBar.getTitle();
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            mBar.setSubtitle(subtitle);
        }

        @Override
        public void setCustomView(View view) {
            // Each call here adds another view to the bar. AppCompat's action mode replaces the
            // previous custom view.
            mBar.addView(view);
        }

        @Override
        public void invalidate() {
            mCallback.onPrepareActionMode(this, getMenu());
        }

        @Override
        public void finish() {
            if (mFinished) {
                return;
            }
            mFinished = true;
            mCallback.onDestroyActionMode(this);
            if (mBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) mBar.getParent()).removeView(mBar);
            }
            if (mActionMode == this) {
                mActionMode = null;
            }
        }

        @Override
        public Menu getMenu() {
            return mBar.getMenu();
        }

        @Override
        public MenuInflater getMenuInflater() {
            return new MenuInflater(AppCompatActivity.this);
        }
    }
}
