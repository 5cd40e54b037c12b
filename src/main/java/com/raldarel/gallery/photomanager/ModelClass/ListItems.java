/*
 * Holds one list row in mutable fields that mix media details (image path, bucket id, parent,
 * type, taken time) with app details (name, package, icon). Every field keeps its Java default
 * until a setter runs, and getters return the stored value unchanged. The media accessors drop the
 * field's d prefix, so getTakenMilli reads dMediaTakenMilli and setMediaType writes dMediaType.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class ListItems {

    String al_imagepath;
    String appName;
    private String dMediaBucketId;
    private String dMediaParent;
    /**
     * The accessor pair here is getTakenMilli and setTakenMilli, not the getMediaTakenMilli naming
     * used by the other media classes in this package.
     */
    private long dMediaTakenMilli;
    /**
     * The type code is stored as given; no range or set of allowed values is checked.
     */
    private int dMediaType;
    String icon;
    int id;
    /**
     * The field is package-private, so classes in this package can read or write it directly as
     * well as through isChecked and setChecked.
     */
    boolean isChecked;
    /**
     * The date is kept as text, so ordering by it sorts strings, not times.
     */
    String last_modified;
    String packageName;
    String size;
    String title;

    public String getAl_imagepath() {
        return this.al_imagepath;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getLast_modified() {
        return this.last_modified;
    }

    public String getMediaBucketId() {
        return this.dMediaBucketId;
    }

    public String getMediaParent() {
        return this.dMediaParent;
    }

    public int getMediaType() {
        return this.dMediaType;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSize() {
        return this.size;
    }

    public long getTakenMilli() {
        return this.dMediaTakenMilli;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setAl_imagepath(String al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public void setMediaParent(String dMediaParent) {
        this.dMediaParent = dMediaParent;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
