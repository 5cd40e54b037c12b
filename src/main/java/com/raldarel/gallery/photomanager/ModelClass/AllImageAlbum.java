/*
 * Holds one album entry as plain mutable fields: a bucket name, two paths, a title, size and
 * last-modified text, an image count, an int id and a selection flag. Nothing is computed or
 * checked. Each getter returns exactly what the matching setter last stored, and unset fields stay
 * null, 0 or false.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class AllImageAlbum {
    String bucket;
    int id;
    /**
     * The field is public and is also reached through isChecked and setChecked, so callers can
     * change selection either way; both routes touch the same field.
     */
    public boolean isChecked;
    String last_modified;
    String path;
    String pathOfBucket;
    String size;
    String title;
    /**
     * The count is kept as text, so any counting or sorting by it must parse it first; a null or
     * non-numeric string is stored as given.
     */
    String totalImages;

    public String getBucket() {
        return this.bucket;
    }

    public int getId() {
        return this.id;
    }

    public String getLast_modified() {
        return this.last_modified;
    }

    public String getPath() {
        return this.path;
    }

    public String getPathOfBucket() {
        return this.pathOfBucket;
    }

    public String getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotalImages() {
        return this.totalImages;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathOfBucket(String pathOfBucket) {
        this.pathOfBucket = pathOfBucket;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalImages(String totalImages) {
        this.totalImages = totalImages;
    }
}
