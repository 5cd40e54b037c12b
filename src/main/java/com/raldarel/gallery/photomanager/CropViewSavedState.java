/*
 * Saves and restores a crop view's state across view recreation through a Parcel. The constructor
 * reads fields in exactly the order writeToParcel writes them: image path, zoom, animating flag,
 * filter name, width, height. Changing one side without the other shifts every later value.
 */
package com.raldarel.gallery.photomanager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CropViewSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<CropViewSavedState> CREATOR = new MultiParcelCreator(23);

    public int viewHeight;
    public float zoom;
    public int scaleMode;
    public int viewWidth;
    public String imagePath;
    public boolean animating;
    public String filterName;

    public CropViewSavedState(Parcel parcel)
    {
        super(parcel);
        imagePath = parcel.readString();
        zoom = parcel.readFloat();
        // The boolean travels as an int: 1 means true and any other value means false.
        boolean flag;
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        animating = flag;
        filterName = parcel.readString();
        viewWidth = parcel.readInt();
        viewHeight = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The superclass state must go first so that the parcel constructor's super(parcel) call
        // consumes it before the fields are read.
        super.writeToParcel(parcel, i);
        parcel.writeString(imagePath);
        parcel.writeFloat(zoom);
        int j;
        if(animating)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeString(filterName);
        parcel.writeInt(viewWidth);
        parcel.writeInt(viewHeight);
    }
}
