package com.raldarel.gallery.photomanager;

/**
 * An action menu's popup callback: delegate is the presenter it belongs to, whose popup is the
 * one shown for its action buttons (null while none is open).
 */
public class ActionMenuPresenter implements MenuPopupCallback {
    public final ActionMenuPresenter delegate;
    /**
     * Null while no popup is open.
     */
    public PopupMenuHelper popup;
    /** The menu whose overflow items this presenter shows, its menu view, the overflow popup
     *  while shown, and the posted task that opens it (DelayedFocusRunnable kind 0), if any. */
    public MenuContainer menuContainer;
    public Object anchorView;
    public PopupMenuHelper activePopup;
    /**
     * The posted opening task, if one is waiting to run.
     */
    public Runnable pendingPopup;

    /**
     * The no-argument form makes the presenter its own delegate.
     */
    public ActionMenuPresenter() {
        this.delegate = this;
    }

    public ActionMenuPresenter(ActionMenuPresenter delegate) {
        this.delegate = delegate;
    }
}
