package com.raldarel.gallery.photomanager;

/** Told when the content behind a font request changed. */
public interface EmojiCompatState {
    void onContentChanged();
}
