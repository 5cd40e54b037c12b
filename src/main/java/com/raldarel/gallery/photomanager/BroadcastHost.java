package com.raldarel.gallery.photomanager;

import android.content.Context;

/** The screen-side host that a BroadcastRegistration registers its receiver through. */
public class BroadcastHost {
    public final Context context;

    public BroadcastHost(Context context) {
        this.context = context;
    }

    /** Window-decor role: the panel of featureId (0: the options menu). */
    public int getPanel(int featureId) {
        // Panel ids equal feature ids, so the options-menu panel is 0.
        return featureId;
    }

    /** Window-decor role: closes the panel (its menu, for the options panel of an activity). */
    public void setPanelVisible(int panel, boolean close) {
        // Only closing is acted on. Showing a panel, other panels and non-Activity contexts do
        // nothing.
        if (close && panel == 0 && context instanceof android.app.Activity) {
            ((android.app.Activity) context).closeOptionsMenu();
        }
    }

    /** Window-decor role: a key the decor handles itself; none here, so false. */
    public boolean handleKeyEvent(android.view.KeyEvent event) {
        return false;
    }
}
