package androidx.cardview.widget;

import com.raldarel.gallery.photomanager.GalleryHandle;

/** Stand-in for AndroidX CardView's delegate type under its R8 name: the card a CardViewApi draws for. */
public interface OooO00o extends GalleryHandle {
}
