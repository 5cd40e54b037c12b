/*
 * Describes one media item: id, type, taken time as milliseconds and as text, an added time,
 * bucket id, parent and path, plus a selection flag. The two full constructors differ only in the
 * added time, which the seven-argument form leaves null. The no-argument constructor leaves every
 * field at its default for filling through setters. No constructor sets the selection flag.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superCustomMedia {
    private String dMediaBucketId;
    private int dMediaId;
    private String dMediaParent;
    private String dMediaPath;
    private long dMediaTakenMilli;
    private String dMediaTakenTime;
    private int dMediaType;
    /**
     * This field is a boxed Long, so it can be null. getdMediaTakenAdded returns null after the
     * seven-argument or empty constructor, and unboxing that into a long throws
     * NullPointerException.
     */
    private Long dMediaTakenAdded;
    /**
     * No constructor assigns this field, so every new instance starts unselected until setChecked
     * runs.
     */
    boolean isChecked;

    public superCustomMedia() {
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

    public Long getdMediaTakenAdded() {
        return this.dMediaTakenAdded;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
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

    public void setdMediaTakenAdded(Long dMediaTakenAdded) {
        this.dMediaTakenAdded = dMediaTakenAdded;
    }

    /**
     * Prints only the id, parent and path; for example, id 5, parent Camera and path /x.jpg give
     * superCustomMedia{dMediaId=5, dMediaParent='Camera', dMediaPath='/x.jpg'}.
     */
    public String toString() {
        return "superCustomMedia{dMediaId=" + this.dMediaId + ", dMediaParent='" + this.dMediaParent + "', dMediaPath='" + this.dMediaPath + "'}";
    }

    /**
     * The added time sits right after the taken-time text. A call with seven arguments selects the
     * other constructor instead, and this field stays null.
     */
    public superCustomMedia(int dMediaId, int dMediaType, long dMediaTakenMilli, String dMediaTakenTime, Long dMediaTakenAdded, String dMediaBucketId, String dMediaParent, String dMediaPath) {
        this.dMediaId = dMediaId;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediaTakenTime = dMediaTakenTime;
        this.dMediaTakenAdded = dMediaTakenAdded;
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaParent = dMediaParent;
        this.dMediaPath = dMediaPath;
    }

    /**
     * Matches the eight-argument form except that dMediaTakenAdded is not set and so stays null.
     */
    public superCustomMedia(int dMediaId, int dMediaType, long dMediaTakenMilli, String dMediaTakenTime, String dMediaBucketId, String dMediaParent, String dMediaPath) {
        this.dMediaId = dMediaId;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediaTakenTime = dMediaTakenTime;
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaParent = dMediaParent;
        this.dMediaPath = dMediaPath;
    }
}
