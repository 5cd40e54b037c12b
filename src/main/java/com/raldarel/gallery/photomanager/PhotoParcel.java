/*
 * Saved view state for an image cropping view. It carries the source and output Uris, the crop and
 * aspect settings, sizes, scale, rotation, the crop edges, touch position, output format and
 * quality, and the EXIF-related values. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores values by position and not by name. Booleans
 * are stored as ints, enums and settings objects as Serializable, and Uris as Parcelable.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PhotoParcel extends View.BaseSavedState {
    public Uri sourceUri;
    public Uri outputUri;
    public CropMode cropSettings;
    public int aspectIndex;
    public DisplayMode aspectRatioX;
    public DisplayMode aspectRatioY;
    public boolean fixedAspect;
    public boolean showGrid;
    public int maxWidth;
    public int maxHeight;
    public int sourceWidth;
    public int sourceHeight;
    public int maxSize;
    public float scale;
    public float rotationDegrees;
    public float cropLeft;
    public float cropTop;
    public float cropRight;
    public boolean imageMatrixMinScale;

    public float touchX;
    public float touchY;
    public int cropMode;
    public int frameColor;
    public Bitmap.CompressFormat outputFormat;
    public int outputQuality;
    public boolean saveAsBitmap;
    public int exifRotation;
    public int exifWidth;
    public int exifHeight;
    public int offsetX;
    public int offsetY;

    public int libanswer;
    public int type;
    public boolean flag;
    public boolean useExif;
    public int minWidth;
    public int minHeight;


    /**
     * Parcel finds this creator through the public static field named CREATOR when it rebuilds an
     * instance.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(0);

    /**
     * Reads each value in the same order that writeToParcel writes it. Adding, dropping or moving
     * one read without the matching write shifts every value after it.
     */
    public PhotoParcel(Parcel parcel) {
        // The superclass state comes first, to match super.writeToParcel.
        super(parcel);
        // readSerializable returns an Object, so each of these casts fails if the stream holds a
        // different type at this position.
        this.cropSettings = (CropMode) parcel.readSerializable();
        this.libanswer = parcel.readInt();
        this.type = parcel.readInt();
        this.aspectIndex = parcel.readInt();
        this.aspectRatioX = (DisplayMode) parcel.readSerializable();
        this.aspectRatioY = (DisplayMode) parcel.readSerializable();
        // Any nonzero int reads as true. The writer only ever writes 1 or 0.
        this.fixedAspect = parcel.readInt() != 0;
        this.showGrid = parcel.readInt() != 0;
        this.maxWidth = parcel.readInt();
        this.maxHeight = parcel.readInt();
        this.scale = parcel.readFloat();
        this.rotationDegrees = parcel.readFloat();
        this.cropLeft = parcel.readFloat();
        this.cropTop = parcel.readFloat();
        this.cropRight = parcel.readFloat();
        this.imageMatrixMinScale = parcel.readInt() != 0;
        this.sourceWidth = parcel.readInt();
        this.sourceHeight = parcel.readInt();
        this.touchX = parcel.readFloat();
        this.touchY = parcel.readFloat();
        this.flag = parcel.readInt() != 0;
        this.cropMode = parcel.readInt();
        this.frameColor = parcel.readInt();
        // The Uri class loader is passed so the Uri Parcelable can be created when it is read.
        this.sourceUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.outputUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.outputFormat = (Bitmap.CompressFormat) parcel.readSerializable();
        this.outputQuality = parcel.readInt();
        this.saveAsBitmap = parcel.readInt() != 0;
        this.exifRotation = parcel.readInt();
        this.exifWidth = parcel.readInt();
        this.exifHeight = parcel.readInt();
        this.offsetX = parcel.readInt();
        // useExif sits between offsetX and offsetY in the stream, which is not where it is
        // declared. Both methods must keep this order.
        this.useExif = parcel.readInt() != 0;
        this.offsetY = parcel.readInt();
        this.minWidth = parcel.readInt();
        this.minHeight = parcel.readInt();
        this.maxSize = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeSerializable(this.cropSettings);
        parcel.writeInt(this.libanswer);
        parcel.writeInt(this.type);
        parcel.writeInt(this.aspectIndex);
        parcel.writeSerializable(this.aspectRatioX);
        parcel.writeSerializable(this.aspectRatioY);
        parcel.writeInt(this.fixedAspect ? 1 : 0);
        parcel.writeInt(this.showGrid ? 1 : 0);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.rotationDegrees);
        parcel.writeFloat(this.cropLeft);
        parcel.writeFloat(this.cropTop);
        parcel.writeFloat(this.cropRight);
        parcel.writeInt(this.imageMatrixMinScale ? 1 : 0);
        parcel.writeInt(this.sourceWidth);
        parcel.writeInt(this.sourceHeight);
        parcel.writeFloat(this.touchX);
        parcel.writeFloat(this.touchY);
        parcel.writeInt(this.flag ? 1 : 0);
        parcel.writeInt(this.cropMode);
        parcel.writeInt(this.frameColor);
        // The two Uris are written right after frameColor, at the same place where the constructor
        // reads them.
        parcel.writeParcelable(this.sourceUri, flags);
        parcel.writeParcelable(this.outputUri, flags);
        parcel.writeSerializable(this.outputFormat);
        parcel.writeInt(this.outputQuality);
        parcel.writeInt(this.saveAsBitmap ? 1 : 0);
        parcel.writeInt(this.exifRotation);
        parcel.writeInt(this.exifWidth);
        parcel.writeInt(this.exifHeight);
        parcel.writeInt(this.offsetX);
        // This matches the constructor, which reads useExif before offsetY.
        parcel.writeInt(this.useExif ? 1 : 0);
        parcel.writeInt(this.offsetY);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        // maxSize is the last value written and must stay the last one read.
        parcel.writeInt(this.maxSize);
    }
}
