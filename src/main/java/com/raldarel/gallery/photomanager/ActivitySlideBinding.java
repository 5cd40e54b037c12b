package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * A binding of a root view and two of its parts. Kind 1 is MainActivity's activity_main (the root,
 * the MainContentBinding of app_main_id, the root again); kind 4 is the editor's filter panel (the
 * panel, the panel as its content, its RecyclerView).
 */
public final class ActivitySlideBinding implements ViewBinding {
    public final Object root;
    public final Object content;
    public final Object child;
    public final int kind;

    public ActivitySlideBinding(Object root, Object content, Object child, int kind) {
        this.root = root;
        this.content = content;
        this.child = child;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
