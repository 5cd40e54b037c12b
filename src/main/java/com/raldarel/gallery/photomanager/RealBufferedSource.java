package com.raldarel.gallery.photomanager;

/** A buffered source that reads from another source into its buffer. */
public abstract class RealBufferedSource implements BufferedDataSource {
}
