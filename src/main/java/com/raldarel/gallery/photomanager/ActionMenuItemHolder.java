/*
 * Wraps an action-bar item view and exposes the popup behind it. getPopup reaches the popup
 * through the view's popup callback, treated as an ActionMenuPresenter, and its delegate's helper;
 * isPopupShowing first invokes the item's action and only then checks that popup.
 */
package com.raldarel.gallery.photomanager;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHolder extends BaseViewHolder {
    public final ActionMenuItemView menuItemView;

    public ActionMenuItemHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.menuItemView = actionMenuItemView;
    }

    @Override
    public final ListMenuPopup getPopup() {
        ActionMenuItemView actionMenuItemView = this.menuItemView;
        MenuPopupCallback callback = actionMenuItemView.mPopupCallback;
        if (callback != null) {
            ActionMenuPresenter actionMenuPresenter = (ActionMenuPresenter) callback;
            PopupMenuHelper popupMenuHelper = actionMenuPresenter.delegate.popup;
            return popupMenuHelper != null ? popupMenuHelper.getMenuPopup() : null;
        }
        return null;
    }

    @Override
    public final boolean isPopupShowing() {
        ActionMenuItemView actionMenuItemView = this.menuItemView;
        MenuBuilder menuBuilder = actionMenuItemView.mItemInvoker;
        boolean showing = false;
        // Performing the item action is a side effect of this check; a null invoker or a false
        // return gives false without looking at the popup.
        if (menuBuilder != null && menuBuilder.performItemAction(actionMenuItemView.mItemData)) {
            ListMenuPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                showing = true;
            }
        }
        return showing;
    }
}
