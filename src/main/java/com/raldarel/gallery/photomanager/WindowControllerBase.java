package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.Window;

/** Controls a window's system bars through its decor view's system UI flags. */
public abstract class WindowControllerBase {
    public Window window;

    public abstract void setFullscreen(boolean enable);

    public final void setWindowFlag(int flag) {
        View decor = window.getDecorView();
        // Only adds the flag bits; flags already set stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    public final void clearWindowFlag(int flag) {
        View decor = window.getDecorView();
        // Clears only these bits. window must be set before either call.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }
}
