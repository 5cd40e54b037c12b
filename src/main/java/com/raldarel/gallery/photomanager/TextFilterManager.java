package com.raldarel.gallery.photomanager;

/**
 * The shared text filter: its load state (0 loading, 1 loaded, 2 failed), set when its metadata
 * arrives or fails (ResultObserver), and the paint it measures glyphs with.
 */
public final class TextFilterManager {
    public final TextPaintHolder textPaintHolder = new TextPaintHolder();
    /**
     * Volatile so getMode and notifyListeners, which read it outside the lock, see the latest
     * state.
     */
    public volatile int loadState;
    public Throwable loadError;

    /** The metadata has arrived: text can be filtered from now on. */
    public final void init() {
        loadState = 1;
        notifyListeners();
    }

    /** Loading the metadata failed: text stays as it is. */
    public final void reportError(Throwable throwable) {
        loadError = throwable;
        loadState = 2;
        notifyListeners();
    }

    private static TextFilterManager instance;
    private final java.util.ArrayList<TextFilterListener> listeners = new java.util.ArrayList<>();

    /** The shared filter the text views use. */
    public static synchronized TextFilterManager getInstance() {
        if (instance == null) {
            instance = new TextFilterManager();
        }
        return instance;
    }

    /** The load state. */
    public final int getMode() {
        return loadState;
    }

    /** The text from start to end with its emoji drawn by the filter; no emoji font is bundled, so unchanged. */
    public final CharSequence filterText(int start, int end, CharSequence text) {
        return text;
    }

    /** Tells listener when loading has ended (at once if it has). */
    public final synchronized void registerListener(TextFilterListener listener) {
        // Checked under the same lock as the list, so a listener is either told at once here or
        // caught by notifyListeners' copy.
        if (loadState == 1) {
            listener.onInitialized();
        } else if (loadState == 2) {
            listener.onFailed();
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Tells the listeners waiting for the load how it ended. */
    private void notifyListeners() {
        java.util.ArrayList<TextFilterListener> waiting;
        synchronized (this) {
            // Copied and cleared under the lock, then called outside it, so a listener may call
            // back into this object without deadlock; each listener is told once.
            waiting = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (TextFilterListener listener : waiting) {
            if (loadState == 1) {
                listener.onInitialized();
            } else {
                listener.onFailed();
            }
        }
    }
}
