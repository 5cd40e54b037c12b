package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.MenuBuilder;
import com.raldarel.gallery.photomanager.MenuPopupCallback;

/**
 * Stand-in for AppCompat's ActionMenuItemView (fields under R8 names): a menu item shown as a
 * button in an action bar, with the item, what runs it and where its popup comes from.
 */
public class ActionMenuItemView extends TextView {
    /** The item. */
    public MenuItem OooO;
    /** Runs the item's action. */
    public MenuBuilder OooOO0o;
    /** The source of the item's popup. */
    public MenuPopupCallback OooOOO;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
