/*
 * Finds the four shortcut views inside an inflated row and keeps them. bind looks each one up by
 * id in a fixed order and stops at the first that is missing, throwing with that id's resource
 * name. The row view must be a LinearLayout, since bind casts it. All three row fields refer to
 * that same view, and each shortcut is stored twice, once as an option layout and once as an
 * action button.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the shortcut row (layout main_function) that the timeline and album tabs include:
 * private folder, favourites, cleaner and WhatsApp status. The row itself slides away while the
 * list under it is scrolled (actionsLayout / sortPanel are the row).
 */
public final class MainFunctionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout actionsLayout;
    public final LinearLayout sortPanel;
    public final View option1Layout;
    public final View option2Layout;
    public final View option3Layout;
    public final View option4Layout;
    public final View firstActionButton;
    public final View secondActionButton;
    public final View thirdActionButton;
    public final View fourthActionButton;

    private MainFunctionBinding(LinearLayout rootView, View privateLayout, View favouriteLayout, View cleanerLayout, View whatsAppLayout) {
        this.rootView = rootView;
        this.actionsLayout = rootView;
        this.sortPanel = rootView;
        this.option1Layout = privateLayout;
        this.option2Layout = favouriteLayout;
        this.option3Layout = cleanerLayout;
        this.option4Layout = whatsAppLayout;
        this.firstActionButton = privateLayout;
        this.secondActionButton = favouriteLayout;
        this.thirdActionButton = cleanerLayout;
        this.fourthActionButton = whatsAppLayout;
    }

    public static MainFunctionBinding bind(View view) {
        // missingId is moved to each id just before that id is looked up, so when the chain fails
        // it still holds the id that was not found. Example: if lin_fav is absent, the exception
        // names lin_fav.
        int missingId = R.id.lin_private;
        View privateLayout = ViewFinder.findChildViewById(R.id.lin_private, view);
        if (privateLayout != null) {
            missingId = R.id.lin_fav;
            View favouriteLayout = ViewFinder.findChildViewById(R.id.lin_fav, view);
            if (favouriteLayout != null) {
                missingId = R.id.lin_claner;
                View cleanerLayout = ViewFinder.findChildViewById(R.id.lin_claner, view);
                if (cleanerLayout != null) {
                    missingId = R.id.layy_wp;
                    View whatsAppLayout = ViewFinder.findChildViewById(R.id.layy_wp, view);
                    if (whatsAppLayout != null) {
                        return new MainFunctionBinding((LinearLayout) view, privateLayout, favouriteLayout, cleanerLayout, whatsAppLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
