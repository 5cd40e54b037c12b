package com.raldarel.gallery.photomanager;

/**
 * Progress listener that does nothing, kept by an owner until a real listener is set. Kind 29:
 * the default listener of a FractionAnimationListener.
 */
public final class IndexedCallback implements ProgressListener {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Every callback is empty, so progress sent here has no effect, whatever the owner or kind.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onComplete() {
    }
}
