package com.raldarel.gallery.photomanager;

import java.util.List;

/** One group of duplicate (or similar) photos found by a scan: its number and its MediaItems. */
public final class DuplicateGroup {
    public int groupId;
    /**
     * The group's own mark is kept apart from the selected flag of each of its items.
     */
    public boolean selected;
    public List<MediaItem> items;
}
