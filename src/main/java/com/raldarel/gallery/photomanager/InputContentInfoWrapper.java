/*
 * Adapts the platform InputContentInfo to InputContentInfoSource. It either wraps an existing
 * instance passed in as an Object, or builds a new one from a content URI, description and link
 * URI, and then forwards each getter and the permission request straight to it.
 */
package com.raldarel.gallery.photomanager;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * 基于 InputContentInfo 的包装实现
 */
public final class InputContentInfoWrapper implements InputContentInfoSource {

    public final InputContentInfo inputContentInfo;

    /**
     * The argument must be an InputContentInfo at runtime; any other type throws
     * ClassCastException here.
     */
    public InputContentInfoWrapper(Object inputContentInfoCompat) {
        inputContentInfo = (InputContentInfo) inputContentInfoCompat;
    }

    @Override
    public Object getInputContentInfo() {
        return inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }

    @Override
    public void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
}
