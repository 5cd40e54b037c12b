/*
 * Immutable record of one image's metadata: names, file and thumbnail paths, URI, its
 * ImageRequest, display texts, a tag and an int id. Every field is public and final, assigned once
 * in the constructor with no checks, so null passes through.
 */
package com.raldarel.gallery.photomanager;

public final class ImageEntry {
    public final String name;
    public final String path;
    public final String thumbnailPath;
    public final String uri;
    public final ImageRequest request;
    public final String label;
    public final String description;
    public final String tag;
    public final int id;

    public ImageEntry(String name, String path, String thumbnailPath, String uri, ImageRequest imageRequest, String label, String description, String tag, int id) {
        this.name = name;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.uri = uri;
        // The constructor parameter imageRequest is exposed as the field request.
        this.request = imageRequest;
        this.label = label;
        this.description = description;
        this.tag = tag;
        this.id = id;
    }
}
