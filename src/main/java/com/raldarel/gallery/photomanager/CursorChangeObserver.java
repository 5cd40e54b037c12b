/*
 * Re-runs a cursor's query when its observed content changes. The constructor always sets mode 0
 * and keeps a CursorSource as the target; the mode 1 path casts the target to EmojiCompatState
 * instead. A Handler is created at construction, so it must be built on a thread that has a
 * Looper, and change callbacks arrive on that thread.
 */
package com.raldarel.gallery.photomanager;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
    public final int mode;
    public final Object target;


    public CursorChangeObserver(CursorSource cursorProvider) {
        super(new Handler());
        this.mode = 0;
        this.target = cursorProvider;
    }


    /**
     * Returning true in mode 0 lets changes caused by this observer's own writes also trigger a
     * requery.
     */
    public final boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    /**
     * The requery happens only when the source has autoRequery set and its cursor is non-null and
     * still open; dataValid then holds requery's boolean result.
     */
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                CursorSource cursorProvider = (CursorSource) this.target;
                if (cursorProvider.autoRequery) {
                    Cursor owner = cursorProvider.cursor;
                    if (!(owner == null || owner.isClosed())) {
                        cursorProvider.dataValid = cursorProvider.cursor.requery();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    /**
     * In mode 0 this goes to super, and ContentObserver's default forwards it to
     * onChange(selfChange), which reaches the requery above.
     */
    public final void onChange(boolean selfChange, Uri uri) {
        switch (this.mode) {
            case 1:
                ((EmojiCompatState) this.target).onContentChanged();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
