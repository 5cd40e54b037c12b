package androidx.cardview.widget;

import com.raldarel.gallery.photomanager.GalleryHandle;

/** Stand-in for AndroidX CardView's delegate type: the card a CardViewApi draws for. */
public interface CardViewDelegate extends GalleryHandle {
}
