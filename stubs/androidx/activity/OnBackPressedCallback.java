package androidx.activity;

/**
 * Stand-in for AndroidX OnBackPressedCallback: takes the back press while enabled.
 */
public abstract class OnBackPressedCallback {
    private boolean mEnabled;
    OnBackPressedDispatcher mDispatcher;
    /** Handles that take this callback off a dispatcher. */
    public final java.util.concurrent.CopyOnWriteArrayList<Object> cancellables = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Run when the enabled state changes; null when none. */
    public com.raldarel.gallery.photomanager.Producer enabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        mEnabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
    }

    public final boolean isEnabled() {
        return mEnabled;
    }

    /**
     * AndroidX cancels each handle in cancellables; this stub unlinks mDispatcher directly.
     */
    public final void remove() {
        if (mDispatcher != null) {
            mDispatcher.mCallbacks.remove(this);
            mDispatcher = null;
        }
    }

    public abstract void handleOnBackPressed();
}
