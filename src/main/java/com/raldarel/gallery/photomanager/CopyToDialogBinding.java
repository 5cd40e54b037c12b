package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views of two layouts under one binding (callers cast each field to its view type): the
 * "copy/move to album" sheet (dialog_move_copy: tvTitle, imageAction = close, gridFolders,
 * textAction = create new album), inflated by {@link #inflate(LayoutInflater)}, and a WhatsApp
 * status cell (item_whatsapp: itemLayout, thumbnail, playIcon, selectionIcon), inflated by
 * {@link #inflate(LayoutInflater, ViewGroup)}.
 */
public final class CopyToDialogBinding implements ViewBinding {
    public final View rootView;
    public View tvTitle;
    public View imageAction;
    public View gridFolders;
    public View textAction;
    public View itemLayout;
    public View thumbnail;
    public View playIcon;
    public View selectionIcon;

    private CopyToDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public static CopyToDialogBinding inflate(LayoutInflater inflater) {
        // Null parent: the sheet is a dialog's content, so no parent supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_move_copy, null, false);
        CopyToDialogBinding binding = new CopyToDialogBinding(root);
        binding.tvTitle = required(R.id.tvCopyTitle, root);
        // imageAction is the close view, tvCopyCancel; textAction starts a new album.
        binding.imageAction = required(R.id.tvCopyCancel, root);
        binding.textAction = required(R.id.tvCreateNew, root);
        binding.gridFolders = required(R.id.lvFolder, root);
        return binding;
    }

    public static CopyToDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_whatsapp, parent, false);
        CopyToDialogBinding binding = new CopyToDialogBinding(root);
        // The item's root is itself the item layout.
        binding.itemLayout = root;
        binding.thumbnail = required(R.id.ivWhatspp, root);
        binding.playIcon = required(R.id.ivPlay, root);
        // selectionIcon is the ivDownload view.
        binding.selectionIcon = required(R.id.ivDownload, root);
        return binding;
    }

    private static View required(int id, View root) {
        // Throws with the missing id's name, so a layout that lacks one of these views fails at
        // inflation.
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
