package com.raldarel.gallery.photomanager;

/**
 * R8-merged type; callers use it as a type or call one of its static helpers. Drawing role:
 * endSection closes a trace section of the animation drawing code. Tracing is never switched on
 * here, so there is no open section and nothing to do.
 */
public interface PhotoSource {
    /** Topics role: loads the ad topics the request asks for; the result, or the suspend marker. */
    Object load(LoadRequest request, Continuation2 continuation);

    static void endSection() {
    }

    /** Resources role (AppCompat views): the drawable of resId, themed by context. */
    static android.graphics.drawable.Drawable loadDrawable(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** Popup role: whether the popup covers its anchor view. */
    static void setOverlapAnchor(android.widget.PopupWindow popupWindow, boolean overlapAnchor) {
        // PopupWindow.setOverlapAnchor exists from API 23 on.
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    /** User role (heartbeats): whether the user has unlocked the device since boot, so app storage can be read. */
    static boolean isUserUnlocked(android.content.Context context) {
        // UserManager.isUserUnlocked exists from API 24 on.
        android.os.UserManager userManager = context.getSystemService(android.os.UserManager.class);
        // When no UserManager is available, the user counts as unlocked.
        return userManager == null || userManager.isUserUnlocked();
    }

    /** Preconditions role: throws IllegalArgumentException with the message when the check fails. */
    static void checkArgument(boolean check, String message) {
        if (!check) {
            throw new IllegalArgumentException(message);
        }
    }
}
