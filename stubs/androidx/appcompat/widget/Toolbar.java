package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's Toolbar: the platform toolbar (title, navigation icon, menu) under the
 * AppCompat name that layouts and AppCompatActivity.setSupportActionBar use.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    com.raldarel.gallery.photomanager.ToolbarMenuPresenterCallback mPresenterCallback;
    com.raldarel.gallery.photomanager.MenuBuilderListener mMenuBuilderCallback;

    /** Sets the callbacks told when the toolbar's menu opens and closes. */
    public void setMenuCallbacks(com.raldarel.gallery.photomanager.ToolbarMenuPresenterCallback presenterCallback,
            com.raldarel.gallery.photomanager.MenuBuilderListener menuBuilderCallback) {
        // The callbacks are only stored here. AppCompat also hands them to the toolbar's menu
        // view.
        mPresenterCallback = presenterCallback;
        mMenuBuilderCallback = menuBuilderCallback;
    }

    /** Rebuilds the menu from the owning window's options menu. */
    public void invalidateMenu() {
        getMenu().clear();
        if (getContext() instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) getContext();
            activity.onCreateOptionsMenu(getMenu());
            activity.onPrepareOptionsMenu(getMenu());
        }
    }
}
