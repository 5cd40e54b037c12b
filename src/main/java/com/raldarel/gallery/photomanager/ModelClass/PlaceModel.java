/*
 * Carries one media item together with its place names (area, city, state, country) and can be
 * passed between Android components as a Parcelable. The eleven-argument constructor and the
 * setters fill it directly. writeToParcel flattens it, and the Parcel constructor, reached through
 * CREATOR, rebuilds it. A Parcel holds no field names, so the write and read sequences must list
 * the same fields in the same order with the same types. A new field has to be added at the same
 * position in both.
 */
package com.raldarel.gallery.photomanager.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceModel implements Parcelable {
    /**
     * The Parcelable contract requires this field. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose elements are all
     * null.
     */
    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        public PlaceModel createFromParcel(Parcel parcel) {
            return new PlaceModel(parcel);
        }

        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };
    /**
     * The four place fields are public, so they can be assigned directly as well as through their
     * setters.
     */
    public String area;
    public String city;
    public String country;
    public String state;
    private int dMediaId;
    private String dMediaBucketId;
    private String dMediaParent;
    private String dMediaPath;
    private long dMediaTakenMilli;
    private String dMediaTakenTime;
    private int dMediaType;

    /**
     * Returns 0 because writeToParcel writes only strings, ints and a long, with no file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The argument order differs from the parcel order: here the id and type come first, while the
     * parcel starts with the bucket id.
     */
    public PlaceModel(int dMediaId, int dMediaType, long dMediaTakenMilli, String dMediaTakenTime, String dMediaBucketId, String dMediaParent, String dMediaPath, String area, String city, String state, String country) {
        this.dMediaId = dMediaId;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediaTakenTime = dMediaTakenTime;
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaParent = dMediaParent;
        this.dMediaPath = dMediaPath;
        this.area = area;
        this.city = city;
        this.state = state;
        this.country = country;
    }

    public String getArea() {
        return this.area;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getMediaBucketId() {
        return this.dMediaBucketId;
    }

    public int getMediaId() {
        return this.dMediaId;
    }

    public String getMediaParent() {
        return this.dMediaParent;
    }

    public String getMediaPath() {
        return this.dMediaPath;
    }

    public long getMediaTakenMilli() {
        return this.dMediaTakenMilli;
    }

    public String getMediaTakenTime() {
        return this.dMediaTakenTime;
    }

    public int getMediaType() {
        return this.dMediaType;
    }

    public String getState() {
        return this.state;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public void setMediaId(int dMediaId) {
        this.dMediaId = dMediaId;
    }

    public void setMediaParent(String dMediaParent) {
        this.dMediaParent = dMediaParent;
    }

    public void setMediaPath(String dMediaPath) {
        this.dMediaPath = dMediaPath;
    }

    public void setMediaTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public void setMediaTakenTime(String dMediaTakenTime) {
        this.dMediaTakenTime = dMediaTakenTime;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The output is labelled CustomMedia and shows only the id, parent and path; for example, id
     * 7, parent Camera and path /a.jpg give CustomMedia{dMediaId=7, dMediaParent='Camera',
     * dMediaPath='/a.jpg'}.
     */
    public String toString() {
        return "CustomMedia{dMediaId=" + this.dMediaId + ", dMediaParent='" + this.dMediaParent + "', dMediaPath='" + this.dMediaPath + "'}";
    }

    /**
     * The write order is bucket id, id, parent, path, taken millis, taken time, type, then area,
     * city, state and country. Null strings are written too, since writeString accepts null and
     * readString returns it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.dMediaBucketId);
        parcel.writeInt(this.dMediaId);
        parcel.writeString(this.dMediaParent);
        parcel.writeString(this.dMediaPath);
        parcel.writeLong(this.dMediaTakenMilli);
        parcel.writeString(this.dMediaTakenTime);
        parcel.writeInt(this.dMediaType);
        parcel.writeString(this.area);
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.country);
    }

    /**
     * Leaves every field at its default, with null strings and zero numbers, for callers that fill
     * the object through setters.
     */
    public PlaceModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type would
     * put values in the wrong fields without any error, and a type mismatch would misread every
     * later value.
     */
    public PlaceModel(Parcel parcel) {
        this.dMediaBucketId = parcel.readString();
        this.dMediaId = parcel.readInt();
        this.dMediaParent = parcel.readString();
        this.dMediaPath = parcel.readString();
        this.dMediaTakenMilli = parcel.readLong();
        this.dMediaTakenTime = parcel.readString();
        this.dMediaType = parcel.readInt();
        this.area = parcel.readString();
        this.city = parcel.readString();
        this.state = parcel.readString();
        this.country = parcel.readString();
    }
}
