package android.support.v4.media.session;

import android.os.Parcelable;

/** Stand-in for the support library's MediaSessionCompat.Token: wraps the framework session token. */
public class MediaSessionCompat$Token {
    public final Parcelable inner;

    public MediaSessionCompat$Token(Parcelable inner) {
        this.inner = inner;
    }
}
