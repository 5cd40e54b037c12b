package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.MenuBuilder;
import com.raldarel.gallery.photomanager.MenuPopupCallback;

/**
 * Stand-in for AppCompat's ActionMenuItemView: a menu item shown as a
 * button in an action bar, with the item, what runs it and where its popup comes from.
 */
public class ActionMenuItemView extends TextView {
    /** The item. */
    public MenuItem mItemData;
    /** Runs the item's action. */
    public MenuBuilder mItemInvoker;
    /** The source of the item's popup. */
    public MenuPopupCallback mPopupCallback;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
