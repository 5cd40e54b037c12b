package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * A binding that serves several roles, picked by how it is built. Kind 7: the views of a language
 * row (adpt_language_select): the root, the view whose background shows the selection, the radio
 * button, the clickable row and the language's two names.
 */
public final class GalleryItemBinding implements ViewBinding {
    public int kind;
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

    /** Kind 1: the drawable hooks a TintManager installs on its ResourceManager (no views). */
    public GalleryItemBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }

    /** File-store role: the folder its files are kept in. */
    public Object baseDir;

    /** The names as a list; none when the folder could not be listed (null). */
    public static java.util.List toList(String[] names) {
        return names == null ? java.util.Collections.emptyList() : java.util.Arrays.asList(names);
    }
}
