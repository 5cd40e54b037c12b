/*
 * Describes one media bucket as an album: bucket id and name, a representative media path, an item
 * count, a media type, a taken time in milliseconds and a date string. The constructor sets all
 * seven fields at once, and setters change them one at a time. toString prints every field except
 * the two time values.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superAlbum {
    private int dCount;
    private String dMediaBucketId;
    private String dMediaBucketName;
    private String dMediaPath;
    private int dMediaType;
    /**
     * This long value and the dMediadate string are independent. Nothing here keeps them in step,
     * so changing one through its setter leaves the other unchanged.
     */
    private long dMediaTakenMilli;
    private String dMediadate;

    public superAlbum(String dMediaBucketId, String dMediaBucketName, String dMediaPath, int dCount, int dMediaType, long dMediaTakenMilli, String dMediadate) {
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaBucketName = dMediaBucketName;
        this.dMediaPath = dMediaPath;
        this.dCount = dCount;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediadate = dMediadate;
    }

    public int getCount() {
        return this.dCount;
    }

    public String getMediaBucketId() {
        return this.dMediaBucketId;
    }

    public String getMediaBucketName() {
        return this.dMediaBucketName;
    }

    public String getMediaPath() {
        return this.dMediaPath;
    }

    public int getMediaType() {
        return this.dMediaType;
    }

    public long getdMediaTakenMilli() {
        return this.dMediaTakenMilli;
    }

    public String getdMediadate() {
        return this.dMediadate;
    }

    public void setCount(int count) {
        this.dCount = count;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public void setMediaBucketName(String dMediaBucketName) {
        this.dMediaBucketName = dMediaBucketName;
    }

    public void setMediaPath(String dMediaPath) {
        this.dMediaPath = dMediaPath;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }

    public void setdMediaTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public void setdMediadate(String dMediadate) {
        this.dMediadate = dMediadate;
    }

    /**
     * Values are separated by single spaces. For example, bucket 12, name My Trip, path /a.jpg,
     * count 3 and type 1 give Album{ 12 My Trip /a.jpg 3 1 }, where the space inside the name
     * looks like any other separator.
     */
    @Override
    public String toString() {
        return "Album{ " + this.dMediaBucketId + " " + this.dMediaBucketName + " " + this.dMediaPath + " " + this.dCount + " " + this.dMediaType + " }";
    }
}
