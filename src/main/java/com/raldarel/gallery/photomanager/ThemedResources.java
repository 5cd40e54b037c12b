package com.raldarel.gallery.photomanager;

import android.content.res.Resources;

/** Resources wrapper that themed contexts install over their base resources. */
public class ThemedResources extends Resources {
    public ThemedResources(Resources base) {
        // Built from base's assets, display metrics and configuration as they are now.
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
