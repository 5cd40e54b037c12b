package com.raldarel.gallery.photomanager;

/** Told when the text filter's metadata has loaded, or why it could not be loaded. */
public abstract class MetadataLoadCallback {
    public abstract void onSuccess(DialogCreateNewBinding binding);

    public abstract void onFailure(Throwable throwable);
}
