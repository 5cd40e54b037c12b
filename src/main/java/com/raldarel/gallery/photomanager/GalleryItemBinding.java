package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * A binding that serves several roles, picked by how it is built. Kind 7: the views of a language
 * row (adpt_language_select): the root, the view whose background shows the selection, the radio
 * button, the clickable row and the language's two names.
 */
public final class GalleryItemBinding implements ViewBinding {
    /**
     * Which role this binding plays: 7 for a language row, 1 for drawable hooks, 0 for a
     * recycle-bin cell.
     */
    public int kind;
    /**
     * getRoot casts this to View, so every role whose getRoot is called must store a View here.
     */
    public Object root;
    public Object background;
    public Object rbSelected;
    public Object relMain;
    public Object txtCountryName;
    public Object txtLang;

    public GalleryItemBinding(Object root, Object background, Object rbSelected, Object relMain,
                              Object txtCountryName, Object txtLang, int kind) {
        this.root = root;
        this.background = background;
        this.rbSelected = rbSelected;
        this.relMain = relMain;
        this.txtCountryName = txtCountryName;
        this.txtLang = txtLang;
        this.kind = kind;
    }

    /**
     * Popup-menu role (an album row's ⋮ menu): context, anchor (the menu, filled by
     * MenuInflaterHelper), popupHelper (shows it at the anchor view), menuListener (a
     * PopupItemClickListener told of the chosen item) and dismissListener (an AdFlagListener told
     * when it closes).
     */
    public Object context;
    public Object anchor;
    public Object popupHelper;
    public Object menuListener;
    public Object dismissListener;

    /**
     * The third argument is not read.
     */
    public GalleryItemBinding(android.content.Context context, View anchorView, Object unused) {
        this.context = context;
        final android.widget.PopupMenu platformMenu = new android.widget.PopupMenu(context, anchorView);
        this.anchor = platformMenu.getMenu();
        // One-element array so the lambdas below can change it; it records whether the platform
        // menu is on screen.
        final boolean[] showing = new boolean[1];
        // With no menuListener set, every click returns false, so the item counts as not handled.
        platformMenu.setOnMenuItemClickListener(item -> menuListener != null && ((PopupItemClickListener) menuListener).onMenuItemClick(item));
        platformMenu.setOnDismissListener(menu -> {
            // Cleared on every close, so the popup handed out by makePopup reads as closed
            // afterwards.
            showing[0] = false;
            // instanceof also rejects null, so a dismiss listener need not be set.
            if (dismissListener instanceof AdFlagListener) {
                ((AdFlagListener) dismissListener).resetAdShowingFlag();
            }
        });
        PopupMenuHelper helper = new PopupMenuHelper() {
            @Override
            protected ListMenuPopup makePopup(int x, int y, boolean useOffsets) {
                // x, y and useOffsets are ignored: the platform PopupMenu places itself at the
                // anchor view given above.
                platformMenu.show();
                showing[0] = true;
                // The returned popup reports its state from the shared flag, which the dismiss
                // listener clears.
                return () -> showing[0];
            }
        };
        helper.anchorView = anchorView;
        this.popupHelper = helper;
    }

    /** Kind 1: the drawable hooks a TintManager installs on its ResourceManager (no views). */
    public GalleryItemBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }

    /** Recycle-bin cell role (item_bin): the photo, the cell, the selection overlay and its tick, the video mark. */
    public Object imageView;
    public Object containerLayout;
    public Object overlayLayout;
    public Object checkIcon;
    public Object playIcon;

    /** The views of a recycle-bin cell (item_bin), whose root is the cell's LinearLayout. */
    public static GalleryItemBinding bind(android.widget.LinearLayout cell) {
        // Kind 0 marks the recycle-bin cell role.
        GalleryItemBinding binding = new GalleryItemBinding(0);
        binding.root = cell;
        // Root and container are the same LinearLayout.
        binding.containerLayout = cell;
        // findViewById gives null for an id the cell's layout lacks, leaving that field null.
        binding.imageView = cell.findViewById(R.id.imageView);
        binding.overlayLayout = cell.findViewById(R.id.overlayLayout);
        binding.checkIcon = cell.findViewById(R.id.checkIcon);
        binding.playIcon = cell.findViewById(R.id.playIcon);
        return binding;
    }

    /** File-store role: the folder its files are kept in. */
    public Object baseDir;

    /** The names as a list; none when the folder could not be listed (null). */
    public static java.util.List toList(String[] names) {
        // Arrays.asList wraps the array: the list is fixed-size and writes go through to names.
        return names == null ? java.util.Collections.emptyList() : java.util.Arrays.asList(names);
    }
}
