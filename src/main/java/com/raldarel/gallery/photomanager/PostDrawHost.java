package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen waiting for its first draw: whether it has been drawn, and the actions to drop once it is.
 */
public class PostDrawHost {
    public boolean drawn;
    public final List<Runnable> pendingActions = new ArrayList<>();
}
