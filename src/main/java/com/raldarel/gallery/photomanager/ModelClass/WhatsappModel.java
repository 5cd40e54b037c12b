package com.raldarel.gallery.photomanager.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Item with a file path, a video name and a downloaded flag, passable as a Parcelable.
 */
public class WhatsappModel implements Parcelable {
    public static final Creator<WhatsappModel> CREATOR = new Creator<WhatsappModel>() {
        public WhatsappModel createFromParcel(Parcel parcel) {
            return new WhatsappModel(parcel);
        }

        public WhatsappModel[] newArray(int size) {
            return new WhatsappModel[size];
        }
    };
    private boolean isDownload;
    private String path;
    private String video_name;

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves isDownload false.
     */
    public WhatsappModel(String path, String video_name) {
        this.path = path;
        this.video_name = video_name;
    }

    public WhatsappModel(String path, String video_name, boolean isDownload) {
        this.path = path;
        this.video_name = video_name;
        this.isDownload = isDownload;
    }

    public String getPath() {
        return this.path;
    }

    public String getVideo_name() {
        return this.video_name;
    }

    public boolean isDownloaded() {
        return this.isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    /**
     * Path, the flag and video_name go into the parcel. The boolean is stored as an int, 1 for true and 0
     * for false.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.path);
        parcel.writeInt(this.isDownload ? 1 : 0);
        parcel.writeString(this.video_name);
    }

    /**
     * Reads path, then the flag, then video_name, matching the write order. Any value other than 1 becomes
     * false.
     */
    public WhatsappModel(Parcel parcel) {
        this.path = parcel.readString();
        this.isDownload = parcel.readInt() == 1;
        this.video_name = parcel.readString();
    }
}
