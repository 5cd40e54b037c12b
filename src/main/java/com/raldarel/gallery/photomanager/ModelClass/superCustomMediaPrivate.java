/*
 * Mutable record for one media item: an id, an int type, a capture time held both as a long and as
 * a string, a bucket id, a parent, a path and a second new path. Either the no-argument
 * constructor followed by the setters, or the eight-argument constructor, fills it in. Getters and
 * setters only read and write the fields, with no checks or conversion. toString lists every field
 * in declaration order through WindowUtils2.appendAndBuild.
 */
package com.raldarel.gallery.photomanager.ModelClass;

import com.raldarel.gallery.photomanager.WindowUtils2;

public class superCustomMediaPrivate {
    /**
     * Fields have package access, so other classes in the ModelClass package can read and write
     * them without the setters; until set, numbers are 0 and strings are null.
     */
    int dMediaId,dMediaType;
    long dMediaTakenMilli;
    String dMediaTakenTime,dMediaBucketId,dMediaParent,dMediaPath,dMediaNewPath;

    /**
     * Leaves every field at its default, so a caller must use the setters before reading anything
     * useful.
     */
    public superCustomMediaPrivate() {
    }

    public String getMediaBucketId() {
        return dMediaBucketId;
    }

    public int getMediaId() {
        return dMediaId;
    }

    public String getMediaNewPath() {
        return dMediaNewPath;
    }

    public String getMediaParent() {
        return dMediaParent;
    }

    public String getMediaPath() {
        return dMediaPath;
    }

    public long getMediaTakenMilli() {
        return dMediaTakenMilli;
    }

    public String getMediaTakenTime() {
        return dMediaTakenTime;
    }

    public int getMediaType() {
        return dMediaType;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public void setMediaId(int dMediaId) {
        this.dMediaId = dMediaId;
    }

    public void setMediaNewPath(String dMediaNewPath) {
        this.dMediaNewPath = dMediaNewPath;
    }

    public void setMediaParent(String dMediaParent) {
        this.dMediaParent = dMediaParent;
    }

    public void setMediaPath(String dMediaPath) {
        this.dMediaPath = dMediaPath;
    }

    /**
     * Nothing links this to dMediaTakenTime; setting one leaves the other unchanged, so the two
     * can disagree.
     */
    public void setMediaTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public void setMediaTakenTime(String dMediaTakenTime) {
        this.dMediaTakenTime = dMediaTakenTime;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }

    /**
     * The output is labelled CustomMediaPrivate, not the class name; for example, id 5 and type 1
     * give text starting CustomMediaPrivate{dMediaId=5, dMediaType=1, dMediaTakenMilli=.
     */
    @Override
    public String toString() {
        // WindowUtils2.appendAndBuild receives the builder, the last field and the closing "'}",
        // so that field's quoting is left to it; null strings print as "null".
        return WindowUtils2.appendAndBuild(new StringBuilder("CustomMediaPrivate{dMediaId=")
                .append(this.dMediaId).append(", dMediaType=")
                .append(this.dMediaType).append(", dMediaTakenMilli=")
                .append(this.dMediaTakenMilli).append(", dMediaTakenTime='")
                .append(this.dMediaTakenTime).append('\'')
                .append(", dMediaBucketId='").append(this.dMediaBucketId).append('\'')
                .append(", dMediaParent='").append(this.dMediaParent).append('\'')
                .append(", dMediaPath='").append(this.dMediaPath).append('\'')
                .append(", dMediaNewPath='"), this.dMediaNewPath, "'}");
    }

    /**
     * The arguments are stored in the same order as the fields, with no validation, so null
     * strings and any int or long values are kept as given.
     */
    public superCustomMediaPrivate(int dMediaId, int dMediaType, long dMediaTakenMilli, String dMediaTakenTime, String dMediaBucketId, String dMediaParent, String dMediaPath, String dMediaNewPath) {
        this.dMediaId = dMediaId;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediaTakenTime = dMediaTakenTime;
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaParent = dMediaParent;
        this.dMediaPath = dMediaPath;
        this.dMediaNewPath = dMediaNewPath;
    }
}
