package com.raldarel.gallery.photomanager.ModelClass;

/**
 * One item of the recycle bin: a trashed media row (API 30+: id, path, name, type, dates, size,
 * duration, dimensions and when the bin drops it) or, below API 30, a ".trashed_" file of which
 * only the path and name are known. Kept as JSON (Gson) for the bin viewer and the bin's player.
 */
public class MediaFile {
    private final long id;
    private final String path;
    private final String name;
    private final int mediaType;
    private final long dateModified;
    private final long size;
    private final long dateTaken;
    private final long duration;
    private final int height;
    private final int width;
    private final long dateExpires;

    /**
     * The arguments are positional and several share a type. Height comes before width, and
     * dateModified before size.
     */
    public MediaFile(long id, String path, String name, int mediaType, long dateModified, long size, long dateTaken,
                     long duration, int height, int width, long dateExpires) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.mediaType = mediaType;
        this.dateModified = dateModified;
        this.size = size;
        this.dateTaken = dateTaken;
        this.duration = duration;
        this.height = height;
        this.width = width;
        this.dateExpires = dateExpires;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getMediaType() {
        return mediaType;
    }

    public long getDateModified() {
        return dateModified;
    }
}
