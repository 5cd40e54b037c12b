package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A binding of a root view and two of its parts. Kind 1 is MainActivity's activity_main (the root,
 * the MainContentBinding of app_main_id, the root again); kind 4 is the editor's filter panel (the
 * panel, the panel as its content, its RecyclerView).
 */
public final class ActivitySlideBinding implements ViewBinding {
    /**
     * Which view each of root, content and child holds depends on kind.
     */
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

    /** The slideshow screen's views (kind 2, activity_slide_show). */
    public Object viewPager;
    public Object backButton;

    /** Inflates the slideshow screen (activity_slide_show): its pager and back button. */
    public static ActivitySlideBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root itself.
        View root = inflater.inflate(R.layout.activity_slide_show, null, false);
        View backButton = root.findViewById(R.id.backButton);
        View viewPager = root.findViewById(R.id.viewPager);
        // For kind 2, content is the back button and child the pager, the same views kept in the
        // named fields.
        ActivitySlideBinding binding = new ActivitySlideBinding(root, backButton, viewPager, 2);
        binding.viewPager = viewPager;
        binding.backButton = backButton;
        return binding;
    }

    @Override
    public View getRoot() {
        // Valid only for the view kinds; in kind 5 root holds the logger.
        return (View) root;
    }

    /**
     * Kind 5, the push SDK's outcome cache: the logger, the push database and the preferences it
     * reads its settings from.
     */
    public ActivitySlideBinding(LoggerImpl logger, NotificationDatabase database, LoggerImpl preferences) {
        this(logger, database, preferences, 5);
    }

    /** Outcome cache role: whether outcomes go through the newer (v2) outcome service. */
    public boolean usesPrimaryHandler() {
        // Read on every call; false when the flag was never stored.
        return PreferenceCache.getBoolean(PreferenceCache.TAG, "PREFS_OS_OUTCOMES_V2", false);
    }
}
