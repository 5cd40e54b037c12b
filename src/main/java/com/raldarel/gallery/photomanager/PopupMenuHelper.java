package com.raldarel.gallery.photomanager;

/** Shows a menu in a popup anchored to a view; the popup itself is made on first use. */
public class PopupMenuHelper {
    public ListMenuPopup popup;

    /** The popup of this menu, or null while none has been made. */
    public ListMenuPopup getMenuPopup() {
        return popup;
    }

    /** The view the popup hangs from; without one it cannot show. */
    public android.view.View anchorView;

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Shows the popup at the anchor (offset by x, y when useOffsets), making it on first use. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // Only the first call reaches makePopup; later calls leave the existing popup as it is.
        if (popup == null) {
            popup = makePopup(x, y, useOffsets);
        }
    }

    /** Makes and shows the popup; each kind of helper that can show one says how. */
    protected ListMenuPopup makePopup(int x, int y, boolean useOffsets) {
        // This base returns null, so popup stays null and the next show calls makePopup again.
        return null;
    }
}
